/*
 * Bridges a Unity game to the payment and carrier SDKs. Unity calls the public instance methods
 * such as Order, GetPhoneType and ExitGame, and results go back to the "SdkObj" object through
 * UnitySendMessage. Order picks a payment route from the provider type and the flags held in
 * ServiceControler, and toPay delays a request until enough time has passed since prelongTim. The
 * activity and the order state live in static fields, so the static helpers work only after
 * onCreate has stored this activity.
 */
package com.melrovia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.JiFei.SDKControler;
import com.JiFei.SDK_Jd;
import com.JiFei.ServiceControler;
import com.LCSDK.TelephoneUtils;
import com.gugame.othersdk.OtherClass;
import com.gugame.othersdk.SDK_HuaWei;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Set in onCreate and read by every static helper; it is null before that.
     */
    public static Activity mActivity;
    public static Context mContext;
    /**
     * Id of the latest order, sent back by paySuccess and payFaild.
     */
    public static int nOrderId;
    /**
     * Start of the gap that toPay measures, in milliseconds; while it is 0 the gap is the whole
     * epoch time, so payment goes ahead at once.
     */
    public static long prelongTim = 0;
    /**
     * Sets the wait in toPay: 19 seconds when true (provider type 1 sets it) and 18 seconds when
     * false (type 2 clears it).
     */
    public static boolean time = false;
    /**
     * Pay code built by Order: id 5 gives "005" and id 12 gives "012".
     */
    static String payCode;
    /**
     * When true, Order skips every SDK and reports success at once.
     */
    private boolean deBug = false;//测试用

    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Stored before the SDK calls because they, and the static helpers later on, read these
    	// fields.
    	mActivity = this;
    	mContext = this;
        //移动sdk
    	SDKControler.onCreate();
    	//华为sdk
    	OtherClass.getInstance().init(mContext, mActivity);
	}    
	
	
	public int GetRunType()
    {
		return 7;
    }

	public String GetCompanyDesc()
    {
		String companyDesc = "";
    	try {
	        InputStream in = getAssets().open("companyInfo");

	        // The full asset length is taken from available(), and the single read relies on
	        // filling the buffer.
	        int length = in.available();

	        byte [] buffer = new byte[length];

	        in.read(buffer);
	        in.close();
	        companyDesc = new String(buffer, "UTF-8");

	    } 
    	catch (IOException e) {
	        e.printStackTrace();
	    }

    	// Empty when the asset could not be opened or read.
    	return companyDesc;
    }

	public int GetPopupOrder(){			
		return ServiceControler.d1;
	}

    public int GetPhoneType(){
    	// Types 1, 2 and 3 pass through unchanged, and any other value becomes 0.
    	int providerType = TelephoneUtils.getProvidersType(mContext);
    	int nType = 1;
    	if(1 == providerType)
    	{
        	nType = 1;
    	}
    	else if(2 == providerType)
    	{
        	nType = 2;
    	}
    	else if(3 == providerType)
    	{
        	nType = 3;
    	}
    	else
    	{
        	nType = 0;
    	}

    	return nType;
    }
    
	public int GetOneClickBuy(){
		Log.e("", "apple-g1="+ServiceControler.g1);
		// Normalises g1 in place: 0 and 2 are kept and any other value is written back as 1, so
		// the result is always 0, 1 or 2.
		if(ServiceControler.g1 == 0){
			ServiceControler.g1 = 0;
		}else if(ServiceControler.g1 == 2){
			ServiceControler.g1 = 2;
		}else{
			ServiceControler.g1 = 1;
		}
		return ServiceControler.g1;
	}
	
	public int GetMoreGame(){
		return 0;
	}
	public int GetShowNextMoto(){
		return 0;
	}

	public int ExitGame() {
		// The dialog has to be built on the UI thread; the Thread object serves only as a Runnable
		// and is never started. The method returns 1 before the user answers.
		mActivity.runOnUiThread(new Thread() {
			public void run() {
				exitGame();
			}
		});
		return 1;
	}
	
	public void Order(final int id) {
		Log.e("ysj","支付请求: "+id);
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				nOrderId = id;
				String paycode = String.valueOf(id);
				// Pads only ids 0 to 99 to three digits; for example, id 123 becomes "0123".
				if(id > 9){
					payCode = "0"+paycode;
				}else{
					payCode = "00"+paycode;
				}
				if (deBug) {
					paySuccess();
				} else {
					// For type 1, pay_LC is called directly only when g1 is 1, h1 is not 0 and c1
					// is not 1, and otherwise the request goes through the delayed toPay. Type 2
					// pays directly only when g1 is not 1, h1 is not 1 and c1 is not 0. Any other
					// type pays directly with no delay.
					switch (TelephoneUtils.getProvidersType(mContext)) {
						case 1://移动
							time = true;
							if (ServiceControler.g1==1 && ServiceControler.h1!=0 && ServiceControler.c1!=1) {
								SDKControler.pay_LC(mActivity, payCode);
							} else {
								Log.e("", "app-移动黑包");
								toPay();
							}
							break;
						case 2://联通
							time = false;
							if(ServiceControler.g1!=1 && ServiceControler.h1!=1 && ServiceControler.c1!=0){//走黑包
								Log.e("", "app-联通黑包");
								SDKControler.pay_LC(mActivity, payCode);
							} else {
								Log.e("", "app-联通白包");
								toPay();
							}
							break;
						default://其它
							Log.e("", "app-其它");
							SDKControler.pay_LC(mActivity, payCode);
							break;
					}
				}
			}
		});
		
	}

    //支付部分
    public static void toPay(){
    	// Example: with time false and prelongTim 10000 ms in the past, the gap is 10000, which is
    	// not over 18000, so the spinner shows and pay_LC fires 8000 ms later.
    	long curTime = new Date().getTime();
		long jianGe = curTime-prelongTim;
		final ProgressDialog dialog = new ProgressDialog(mContext);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	dialog.setMessage("请稍后...");       
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.setCancelable(false);
        Log.e("","app-time="+((time)?(19*1000):(18*1000)));
    	if(jianGe>(!time?(18*1000):(19*1000))){
    		Log.e("", "app-大于时间正常购买");
    		SDKControler.pay_LC(mActivity, payCode);
    	}else{
    		Log.e("", "app-小于时间");
    		// 显示等待框，等满间隔后再发起支付
    		mActivity.runOnUiThread(new Runnable() {
				public void run() {
					dialog.show();
	    			// The Handler is created on the UI thread, so the delayed payment also runs
	    			// there.
	    			new Handler().postDelayed(new Runnable() {  
	    					
	    				@Override  
	    				public void run() {
	    					if (dialog != null || dialog.isShowing()) {   
	    						dialog.dismiss();  
	    					}  
	    					// payCode is read when the timer fires, so an Order placed in the
	    					// meantime changes which code is paid.
	    					SDKControler.pay_LC(mActivity, payCode);
	    				}  
	    			}, (time?(19*1000):(18*1000))-jianGe);
				}
			});
    	}
    }
    
	public static void paySuccess(){
        // Unity receives "1,<id>" for success or "0,<id>" for failure in OrderBack.
        UnityPlayer.UnitySendMessage("SdkObj", "OrderBack", "1," + nOrderId);
	}
	public static void payFaild(){
        UnityPlayer.UnitySendMessage("SdkObj", "OrderBack", "0," + nOrderId);
	}
	
	public static void Exit(){
        UnityPlayer.UnitySendMessage("SdkObj", "OnExitGame", "");
	}
	
	protected void onRestart() {
		super.onRestart();
		// Together with onResume, this can send the SDK two resume calls in one cycle; onStop
		// likewise repeats onPause.
		SDK_HuaWei.onResume(mActivity);
	}

	protected void onResume() {
		super.onResume();
		SDK_HuaWei.onResume(mActivity);
	}

	protected void onPause() {
		super.onPause();
		SDK_HuaWei.onPause(mActivity);
	}

	protected void onStop() {
		super.onStop();
		SDK_HuaWei.onPause(mActivity);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process when the activity is destroyed, so no static state outlives it.
		System.exit(0);
	}


	//退出游戏
	public static void exitGame() {
		// Only the positive button calls JD_exit, and any exception it throws is printed and not
		// rethrown.
		AlertDialog.Builder b = new AlertDialog.Builder(mContext);
		b.setTitle("确定要退出游戏吗?");
		b.setCancelable(false);
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				try {
					SDK_Jd.JD_exit(mActivity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		b.create().show();
    }
}
