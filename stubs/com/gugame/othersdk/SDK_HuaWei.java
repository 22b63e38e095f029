package com.gugame.othersdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for Huawei's services: logs each call. */
public class SDK_HuaWei {
    public static void onResume(Activity activity) {
        Log.i("HuaWei", "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i("HuaWei", "onPause");
    }
}
