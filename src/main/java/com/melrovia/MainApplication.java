/*
 * Application class that installs Helper in attachBaseContext, right after the wrapper's own
 * setup, and then in onCreate loads two native libraries and initialises OtherClass with the
 * application context.
 */
package com.melrovia;

import android.content.Context;
import android.util.Log;

import com.gugame.othersdk.OtherClass;
import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class MainApplication extends UnicomApplicationWrapper {
	public static final String TAG = "*** LaunchApplication";
	
	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.install(this);
    }

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("gugame108");
		System.loadLibrary("megjb");
		
		// 华为
		OtherClass.getInstance().init(this);
		Log.e(TAG, "apple-StartApplication:onCreate函数结束");
	}
}
