package com.JiFei;

import android.app.Activity;

import com.melrovia.MainActivity;

/** Stand-in for the carrier's exit: tells the game that it exits. */
public class SDK_Jd {
    public static void JD_exit(Activity activity) {
        MainActivity.Exit();
    }
}
