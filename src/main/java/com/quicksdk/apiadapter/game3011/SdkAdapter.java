/*
 * Initialises the XTApiManager channel SDK from AppConfig values and relays its init, logout,
 * anti-addiction, real-name and exit events to QuickSDK's notifiers, UserAdapter and
 * ExtendAdapter. init registers an Option built from config, and initSuccessed runs from the
 * register callback. init then installs the logout, online-time and authentication callbacks on
 * the same activity. exit uses the channel's own exit dialog, which matches isShowExitDialog
 * returning true. Failures in init or exit go to ExCollector and the matching failed notifier, and
 * printThrowableInfo writes the stack traces for this class and PayAdapter.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.ixtalor.core.util.ActivityOrientation;
import com.ixtalor.sdk.AuthResult;
import com.ixtalor.sdk.Option;
import com.ixtalor.sdk.XTApiCallbacks;
import com.ixtalor.sdk.XTApiManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
	
	/**
	 * Static, so it takes ActivityAdapter.tag once when this class loads; if that happens before
	 * onApplicationInit it stays empty.
	 */
	private static String TAG = ActivityAdapter.tag;
	Activity mActivity;
	private boolean channelHasExitDialog = true;

	@Override
	public void init(final Activity activity) {

		Log.d(TAG, "init！！！1.1.2");
		try{

			//	游戏ID
			String GameID = AppConfig.getInstance().getConfigValue("game_id");
			//	游戏名称
			String GameName = AppConfig.getInstance().getConfigValue("game_name");
			//	通信密钥
			String AccessKeystore = AppConfig.getInstance().getConfigValue("visit_keystore");
			//	SDK登录服务器通信地址
			String IpAddress = AppConfig.getInstance().getConfigValue("visit_sdk_server_address");
			//	切换账号后是否自动登录
			String AutoLogin = AppConfig.getInstance().getConfigValue("Switch_Account_Auto_Login");

			//  屏幕方向
			String OrientationStr = AppConfig.getInstance().getConfigValue("screenOrientation");
			ActivityOrientation Orientation;
				// Any value other than exactly "portrait", including a different letter case,
				// selects landscape.
				if (OrientationStr.equals("portrait")){
					Orientation = ActivityOrientation.SCREEN_ORIENTATION_PORTRAIT;
				}else{
					Orientation = ActivityOrientation.SCREEN_ORIENTATION_LANDSCAPE;
				}

			boolean Auto;
			// Only the exact string "true" turns on auto-login after an account switch; "TRUE" or
			// "1" leave it off.
			if (AutoLogin.equals("true")){
				Auto = true;
			}else{
				Auto = false;
			}

			Log.d(TAG, "gameId : " + GameID);
			Log.d(TAG, "gameName : " + GameName);
			// Logs only whether the access key is set, not its value.
			Log.d(TAG, "visitKeystore set : " + !TextUtils.isEmpty(AccessKeystore));
			Log.d(TAG, "visitSdkServerAddress : " + IpAddress);
			Log.d(TAG, "switchAccountAutoLogin : " + AutoLogin);
			Log.d(TAG, "orientation : " + OrientationStr);

			// initSuccessed is not called here but from the register callback, so the QuickSDK
			// init notice waits for the channel to finish registering. An exception thrown
			// synchronously skips to the catch and reports init failure instead.
			XTApiManager.with(activity).register(Option.newBuilder()
					.setPromoteId("3011")
					.setPromoteAccount("3011")
					.setGameId(GameID)
					.setGameName(GameName)
					.setAccessKey(AccessKeystore)
					.setIpAddress(IpAddress)
					.setSwitchAccountAutoLogin(Auto)
					.setScreenOrientation(Orientation)
					.setDebug(false)
					.build(),new Runnable() {
				@Override
				public void run() {
					initSuccessed();
				}
			});

			final UserAdapter userAdapter = UserAdapter.getInstance();
			//注销结果的回调
			XTApiManager.with(activity).setOnLogoutCallback(new XTApiCallbacks.OnLogoutCallbacks() {
				@Override
				public void onCallback(int i) {
					// 1 maps to logout success and -1 to logout failure; any other code is ignored
					// and UserAdapter hears nothing.
					switch (i) {
						case 1:
							Log.w(TAG, "注销成功");
							userAdapter.logoutSuccessed();
							break;
						case -1:
							Log.w(TAG, "注销失败");
							userAdapter.logoutFailed("");
							break;
					}
				}
			});

			//防沉迷
			XTApiManager.with(activity).setOnlineTimeCallbacks(new XTApiCallbacks.OnlineTimeCallbacks() {
				@Override
				public void onlineTimeStatus(int i) {
					// Codes 0 and 1 are only logged. Codes 2 and 3 both force the player out by
					// sending a logout success through UserAdapter.
					switch (i) {
						case 0:
							Log.w(TAG, "防沉迷回调：用户满足防沉迷限制不做处理");
							break;
						case 1:
							Log.w(TAG, "防沉迷回调：限制用户游戏收益");
							break;
						case 2:
							Log.w(TAG, "防沉迷回调：超过限定防沉迷时间，用户下线");
							UserAdapter.getInstance().logoutSuccessed();
							break;
						case 3:
							Log.w(TAG, "防沉迷回调：疲劳时间，用户下线！");
							UserAdapter.getInstance().logoutSuccessed();
							break;
					}
				}
			});

			//实名制
			XTApiManager.with(activity).setOnAuthenticationCallbacks(new XTApiCallbacks.OnAuthenticationCallbacks() {
				@Override
				public void onCallback(AuthResult authResult) {
					switch (authResult.getCode()) {
						case -1:
							Log.w(TAG, "实名认证回调：实名失败");
							break;
						case 0:
							Log.w(TAG, "实名认证回调：未实名认证");
							break;
						case 1:
							String userid = authResult.getUid();
							String idCard = authResult.getIdCard();
							Log.w(TAG, "实名认证回调：实名成功" + "userid = "+userid + "， idCard set = "+!TextUtils.isEmpty(idCard));
							ExtendAdapter instance = ExtendAdapter.getInstance();
							// The adult and age flags on ExtendAdapter are set only when the
							// success result carries an ID card number, and getAgeFromIdCard
							// derives the age from that number.
							if (!TextUtils.isEmpty(idCard)) {
								instance.setAdultChannel(true);
								instance.setAgeChannel(instance.getAgeFromIdCard(idCard));
							}
							break;
						case 2:
							Log.w(TAG, "实名认证回调：实名完成，但达到防沉迷限制");
							break;
					}
				}
			});

		}catch(Exception ex){
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}


	}

	@Override
	public void exit(final Activity activity) {
		Log.d(TAG, "exit");
		try{
			// exitSuccessed is sent only from the dialog callback, not when the dialog is shown.
			XTApiManager.with(activity).showExitGameAlertDialog(new XTApiCallbacks.OnExitGameCallbacks() {
				@Override
				public void onCallback() {
					exitSuccessed();
				}
			});
		}catch(Exception ex){
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}
	}
	
	@Override
	public boolean isShowExitDialog() {
		// 此渠道是否自带退出框
		return channelHasExitDialog;
	}

	@Override
	public String getSdkSubVersion() {
		return "22";
	}

	@Override
	public String getChannelSdkVersion() {
		//返回渠道SDK的版本号
		return "2.0.6";
	}

	@Override
	public void checkUpdate(Activity activity) {

	}
	
	public void initSuccessed(){
		Log.d(TAG, "init successed");
		if(QuickSDK.getInstance().getInitNotifier()!=null){
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		 }
	}
	/**
	 * Passes the throwable's message as the failure text, and that message may be null; the string
	 * overload turns null into an empty string.
	 */
	public void initFailed(Throwable ex){
		Log.e(TAG, "init failed");
		printThrowableInfo(ex);
		if(QuickSDK.getInstance().getInitNotifier()!=null){
			QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(),"");
		 }
	}

	public void initFailed(String content){
		Log.e(TAG, "init failed:"+content);
		if(QuickSDK.getInstance().getInitNotifier()!=null){
			QuickSDK.getInstance().getInitNotifier().onFailed(content==null?"":content,"");
		}
	}

    public void exitSuccessed(){//exitCallback
		Log.d(TAG, "exit successed");
		if(QuickSDK.getInstance().getExitNotifier()!=null){
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
		
	}
	public void exitFailed(Throwable ex){
		Log.e(TAG, "exit failed");
		printThrowableInfo(ex);
		if(QuickSDK.getInstance().getExitNotifier()!=null){
			QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(),"");
		}
		
	}
	public void exitFailed(String content){//exitCallback
		Log.e(TAG, "exit failed :"+content);
		if(QuickSDK.getInstance().getExitNotifier()!=null){
			QuickSDK.getInstance().getExitNotifier().onFailed(content==null?"":content,"");
		}
	}
	
	/**
	 * Also used by PayAdapter. It renders the whole stack trace into one string, so the trace
	 * appears as a single log entry between the begin and end markers.
	 */
	public static void printThrowableInfo(Throwable ex) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Log.e(TAG, sw.toString());
        Log.e(TAG, "====printThrowableInfo end====");
	}
    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }

}
