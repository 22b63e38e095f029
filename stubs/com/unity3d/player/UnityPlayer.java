package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine's receiver: logs each message as object.method(message). */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Real Unity delivers this to the named GameObject's method; here it is only logged.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
