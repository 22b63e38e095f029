package com.JiFei;

import android.app.Activity;
import android.util.Log;

import com.melrovia.MainActivity;

/** Stand-in for the billing SDK: it answers unpaid, so every payment fails. */
public class SDKControler {
    public static void onCreate() {
        Log.i("Billing", "onCreate");
    }

    public static void pay_LC(Activity activity, String payCode) {
        Log.i("Billing", "pay " + payCode + ": unpaid");
        MainActivity.payFaild();
    }
}
