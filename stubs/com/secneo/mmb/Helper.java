package com.secneo.mmb;

import android.app.Application;

/** Stand-in for the app shield's installer: does nothing. */
public class Helper {
    public static void install(Application application) {
    }
}
