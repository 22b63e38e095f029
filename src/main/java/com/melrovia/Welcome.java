/*
 * Splash screen that shows the welcome layout while a background thread sleeps for two seconds.
 * The thread then sends a message whose handler starts MainActivity and finishes this activity.
 */
package com.melrovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.bellarex.xdkymtfchd.huawei.R;

public class Welcome extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);
		
		new Thread(){
			public void run(){
				
				try {
					// Any exception here, interruption included, is swallowed, and in that case
					// MainActivity is never started.
					sleep(2000);
					handler.sendEmptyMessage(-1);
					Welcome.this.finish();
				} catch (Exception e) {
				}
			}
		}.start();
	}
	
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			
			try {
				Intent intent = new Intent(Welcome.this,MainActivity.class);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	};
}
