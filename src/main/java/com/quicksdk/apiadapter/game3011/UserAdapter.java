/*
 * Connects the QuickSDK user interface to the channel's login, logout and role-upload calls. A
 * channel login hands the uid, nickname and token to loginSuccessed, which checks them with the
 * QuickSDK server through Connect before the game is told of the result. The verified real-name
 * flag and age are copied into ExtendAdapter. userInfo holds the current user: it is set when a
 * login or account switch succeeds at the channel, and cleared when server verification fails or
 * logout succeeds. Results reach the game only through the notifiers registered on QuickSDK, and
 * each one is null-checked before use.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;
import com.ixtalor.sdk.AuthResult;
import com.ixtalor.sdk.UpdateRoleInfo;
import com.ixtalor.sdk.XTApiCallbacks;
import com.ixtalor.sdk.XTApiManager;

/**
 * One shared instance is reached through getInstance, so login state set by one caller is seen by
 * all others.
 */
public class UserAdapter implements IUserAdapter {
	/**
	 * The user sent for verification: null before any login, after a failed verification and after
	 * logoutSuccessed.
	 */
	private UserInfo userInfo = null;
	private String TAG = ActivityAdapter.tag;
	public boolean isCplogin = false;
	@Override
	public void login(final Activity activity) {
		Log.d(TAG, "login.");
		isCplogin = true;
		try {
			// A channel success is passed on unchanged to loginSuccessed, while a channel failure
			// reaches the game with an empty message.
			XTApiManager.with(activity).auth().login(new XTApiCallbacks.OnAuthCallbacks() {
				@Override
				public void onAuthSuccess(AuthResult authResult) {
					String uid = authResult.getUid();
					String userName = authResult.getNickname();
					String token = authResult.getToken();
					loginSuccessed(activity,uid, userName, token);
				}
				@Override
				public void onAuthFailure() {
					loginFailed("");
				}
			});
		} catch (Exception ex) {
			// Only exceptions thrown while starting the channel call land here; a failure reported
			// later arrives through onAuthFailure instead.
			ExCollector.reportError(ex, ExNode.LOGIN);
			loginFailed(ex);
		}
	}
	@Override
	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		try {
			// This method reports only exceptions; userInfo is cleared and the game is told of a
			// logout only when logoutSuccessed is called.
			XTApiManager.with(activity).auth().logout();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGOUT);
			logoutFailed(ex);
		}
	}
	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean isSubmitToSDK) {
		Log.d(TAG, "setGameRoleInfo");
		// The role is stored first, because every getter below reads from that stored copy.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		UpdateRoleInfo roleInfo = new UpdateRoleInfo();
		roleInfo.setServerId(CheckGameRoleInfo.getServerID());
		roleInfo.setServerName(CheckGameRoleInfo.getServerName());
		roleInfo.setRoleId(CheckGameRoleInfo.getGameRoleID());
		roleInfo.setRoleName(CheckGameRoleInfo.getGameRoleName());
		roleInfo.setRoleLevel(CheckGameRoleInfo.getGameRoleLevel());
		roleInfo.setRoleVipLevel(CheckGameRoleInfo.getVipLevel());
		// Gold and diamond both take the same game balance value.
		roleInfo.setRoleGold(CheckGameRoleInfo.getGameBalance());
		roleInfo.setRoleDiamond(CheckGameRoleInfo.getGameBalance());
		roleInfo.setRoleProfession(gameRoleInfo.getProfession());
		roleInfo.setReincarnationLevel("1转");//没有转生等级参数，传入1转
		roleInfo.setCombat(gameRoleInfo.getGameRolePower());
		roleInfo.setExtend("");//传空
		//上传角色信息到发行商
		XTApiManager.with(activity).auth().setUserPlayerCharacters(roleInfo, new XTApiCallbacks.OnUserPlayerCharactersCallbacks() {
			@Override
			public void onSuccess() {
				// 角色信息上传成功
				Log.w(TAG, "角色信息上传成功");
			}
			@Override
			public void onFailure() {
				// 角色信息上传失败
				Log.w(TAG, "角色信息上传失败");
			}
		});
	}
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}
	public void loginSuccessed(Activity activity, String uid, String userName,
			String token) {
		Log.d(TAG, "login successed");
		// userInfo is replaced before server verification finishes, and cleared again if
		// verification fails, so getUserInfo never returns an unverified user.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// The game's login notifier is called only after this server check, with the user the
		// server returns.
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {
			
			@Override
			public void onSuccess(UserInfo user) {
				boolean isAdultChannel = false;
				int ageChannel = 0;
				// A realName of exactly "1" marks the user as an adult; any other value, empty
				// included, leaves the flag false.
				if(!TextUtils.isEmpty(user.getRealName()) && user.getRealName().equals("1")) {
					isAdultChannel = true;
				}
				// The literal text "null" is skipped along with empty values, so the age stays 0.
				if(!TextUtils.isEmpty(user.getExtra()) && !user.getExtra().equals("null")) {
					try {
						// Example: extra "20" gives 20, while "abc" throws and leaves 0.
						ageChannel = Integer.parseInt(user.getExtra());
					} catch (Exception e) {
						// non-numeric age: keep 0
					}
				}
				// The age is reduced to two values: "18" for 18 and above, "0" otherwise, so 17
				// gives "0" and 20 gives "18".
				userInfo.setAge(ageChannel >= 18?"18":"0");
				userInfo.setRealName(user.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
				ExtendAdapter.getInstance().setAgeChannel(ageChannel);
				
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
				}
			}
			
			@Override
			public void onFailed(String message, String detail) {
				// Clearing userInfo stops a rejected user from staying stored.
				userInfo = null;
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					// The detail text is sent as both message and detail, after a fixed prefix on
					// the message.
					QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:" + detail,detail+"");
				}
			}
			
			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			}
		});
		
	}
	public void loginFailed(Throwable ex) {
		Log.e(TAG, "login failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(ex.getMessage(),"");
		}
	}
	
	public void loginFailed(String content) {
		Log.e(TAG, "login failed content：" + content);
		
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(content == null ? "" : content,"");
		}
	}
	
	public void loginCanceled() {
		Log.d(TAG, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	/**
	 * Follows the same verification and age steps as loginSuccessed, but reports to the
	 * switch-account notifier.
	 */
	public void switchAccountSuccessed(Activity activity, String uid,
			String userName, String token) {
		Log.d(TAG, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {
							
			@Override
			public void onSuccess(UserInfo user) {
				Log.d(TAG, "user.getUID()======="+user.getUID());
				Log.d(TAG, "user.getUserName()======="+user.getUserName());
				Log.d(TAG, "user.getToken()======="+(TextUtils.isEmpty(user.getToken()) ? "" : "***"));
				Log.d(TAG, "user.getChannelToken()======="+(TextUtils.isEmpty(user.getChannelToken()) ? "" : "***"));
				Log.d(TAG, "user.getRealName()======="+user.getRealName());
				Log.d(TAG, "user.getAge()======="+user.getAge());
				Log.d(TAG, "user.getExtra()======="+user.getExtra());
				
				boolean isAdultChannel = false;
				int ageChannel = 0;
				if(!TextUtils.isEmpty(user.getRealName()) && user.getRealName().equals("1")) {
					isAdultChannel = true;
				}
				// There is no "null" check here, but that text fails to parse, so the age still
				// stays 0.
				if(!TextUtils.isEmpty(user.getExtra())) {
					try {
						ageChannel = Integer.parseInt(user.getExtra());
					} catch (Exception e) {
						// non-numeric age: keep 0
					}
				}
				userInfo.setAge(ageChannel >= 18?"18":"0");
				userInfo.setRealName(user.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
				ExtendAdapter.getInstance().setAgeChannel(ageChannel);
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
				}
			}
			@Override
			public void onFailed(String message, String detail) {
				userInfo = null;
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					// A fixed message is sent whatever the server's message and detail were.
					QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("登录失败:MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL","");
				}
			}
			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
				}
			}
		});
	}
	public void switchAccountFailed(String content) {
		Log.e(TAG, "switchAccount failed content：" + content);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
			.onFailed(content == null ? "" : content, "");
		} 
	}
	public void switchAccountCanceled() {
		Log.d(TAG, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}
	
	public void logoutSuccessed() {
		Log.d(TAG, "logout successed");
		// userInfo is cleared before the game is notified, so getUserInfo returns null during the
		// callback.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}
	
	public void logoutFailed(Throwable ex) {
		Log.e(TAG, "logout failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(ex.getMessage(),"");
		}
	}
	
	public void logoutFailed(String content) {
		Log.e(TAG, "logout failed content：" + content);

		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(content == null ? "" : content,"");
		}
	}
	/**
	 * The JVM creates the instance once, on the first getInstance call, and class initialisation
	 * keeps that single creation thread-safe.
	 */
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}
	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}
	
}
