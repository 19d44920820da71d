/* Stand-in for the host framework that loads this adapter (com.quicksdk); no registry serves it. */
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

/**
 * Stand-in for the host's login-verification server: it checks the channel token and answers with
 * the account's real-name flag and age, which a test or the example sets with setRealNameResult.
 */
public class Connect {
	private static final Connect instance = new Connect();
	private String realName;
	private String extra;

	public static Connect getInstance() {
		return instance;
	}

	/** What the server answers for the next verified account: the real-name flag and the age. */
	public void setRealNameResult(String realName, String extra) {
		this.realName = realName;
		this.extra = extra;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		if (TextUtils.isEmpty(userInfo.getToken())) {
			notifier.onFailed("verification failed", "TOKEN_EMPTY");
			return;
		}
		UserInfo verified = new UserInfo();
		verified.setUID(userInfo.getUID());
		verified.setUserName(userInfo.getUserName());
		verified.setToken(userInfo.getToken());
		verified.setRealName(realName);
		verified.setExtra(extra);
		notifier.onSuccess(verified);
	}
}
