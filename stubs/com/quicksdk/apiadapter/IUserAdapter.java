/* Stand-in for the host framework that loads this adapter (com.quicksdk); no registry serves it. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
	void login(Activity activity);
	void logout(Activity activity);
	void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isSubmitToSDK);
	UserInfo getUserInfo(Activity activity);
}
