package com.quicksdk.apiadapter.game3011;

import android.text.TextUtils;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the last role info that the game gave and reads it with defaults: "" for text, "0" for
 * levels and balance, when the info or the value is missing.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	public static String getServerID() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getServerID(), "");
	}

	public static String getServerName() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getServerName(), "");
	}

	public static String getGameRoleID() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getGameRoleID(), "");
	}

	public static String getGameRoleName() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getGameRoleName(), "");
	}

	public static String getGameRoleLevel() {
		return gameRoleInfo == null ? "0" : check(gameRoleInfo.getGameRoleLevel(), "0");
	}

	public static String getVipLevel() {
		return gameRoleInfo == null ? "0" : check(gameRoleInfo.getVipLevel(), "0");
	}

	public static String getGameBalance() {
		return gameRoleInfo == null ? "0" : check(gameRoleInfo.getGameBalance(), "0");
	}

	private static String check(String value, String defaultValue) {
		return TextUtils.isEmpty(value) ? defaultValue : value;
	}
}
