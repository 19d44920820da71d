package com.quicksdk.apiadapter.game3011;

import android.text.TextUtils;

import com.quicksdk.entity.GameRoleInfo;

import java.util.function.Function;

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
		return read(GameRoleInfo::getServerID, "");
	}

	public static String getServerName() {
		return read(GameRoleInfo::getServerName, "");
	}

	public static String getGameRoleID() {
		return read(GameRoleInfo::getGameRoleID, "");
	}

	public static String getGameRoleName() {
		return read(GameRoleInfo::getGameRoleName, "");
	}

	public static String getGameRoleLevel() {
		return read(GameRoleInfo::getGameRoleLevel, "0");
	}

	public static String getVipLevel() {
		return read(GameRoleInfo::getVipLevel, "0");
	}

	public static String getGameBalance() {
		return read(GameRoleInfo::getGameBalance, "0");
	}

	private static String read(Function<GameRoleInfo, String> getter, String defaultValue) {
		String value = gameRoleInfo == null ? null : getter.apply(gameRoleInfo);
		return TextUtils.isEmpty(value) ? defaultValue : value;
	}
}
