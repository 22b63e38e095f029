package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for Huawei's services: logs each call. */
public class OtherClass {
    private static final OtherClass instance = new OtherClass();

    public static OtherClass getInstance() {
        return instance;
    }

    public void init(Context context) {
        Log.i("HuaWei", "init application");
    }

    public void init(Context context, Activity activity) {
        Log.i("HuaWei", "init activity");
    }
}
