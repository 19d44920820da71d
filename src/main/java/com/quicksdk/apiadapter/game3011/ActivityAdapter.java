/*
 * Forwards Android lifecycle events for the channel to XTApiManager, and mostly just logs each one
 * under a tag built from the configured channel name. onApplicationInit must run first, because it
 * stores the context that getResId uses and sets the shared tag that the other adapters read. On
 * resume and pause it shows or hides the SDK floating window, but only when UserAdapter reports a
 * logged-in user. Activity results go straight to the SDK.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.ixtalor.sdk.XTApiManager;

public class ActivityAdapter implements IActivityAdapter {

	/**
	 * Set in onApplicationInit and cleared in onDestroy, so getResId only works between those two
	 * calls.
	 */
	private static Context mContext;
	public static String tag="";
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static int getResId(String name, String className) {
		return mContext.getResources().getIdentifier(name, className, mContext.getPackageName());

	}

	@Override
	public void onApplicationInit(Context context) {

		mContext =context;
		tag = "channel."+ AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(tag,"onApplicationInit");
	}


	@Override
	public void onCreate(Activity activity) {
		Log.i(tag,"onCreate");
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(tag,"onStart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(tag,"onResume");
		// 已登录时显示悬浮窗
		if(UserAdapter.getInstance().getUserInfo(activity)!=null){
			XTApiManager.with(activity).setFloating(true);
		}
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(tag,"onPause");
		if(UserAdapter.getInstance().getUserInfo(activity)!=null){
			XTApiManager.with(activity).setFloating(false);
		}
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(tag,"onStop");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(tag,"onRestart");
	}

	@Override
	public void onDestroy(Activity activity) {
		mContext = null;
		Log.i(tag,"onDestroy");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag,"onNewIntent");
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(tag,"onActivityResult");
		XTApiManager.with(activity).onActivityResult(requestCode, resultCode, data);
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
