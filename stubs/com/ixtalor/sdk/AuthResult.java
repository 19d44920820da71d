/* Stand-in for the channel SDK (com.ixtalor), a sign-in, payment and anti-addiction service that no registry serves. */
package com.ixtalor.sdk;

/** A signed-in account, or a real-name result with its code. */
public class AuthResult {
	private final int code;
	private final String uid;
	private final String nickname;
	private final String token;
	private final String idCard;

	public AuthResult(int code, String uid, String nickname, String token, String idCard) {
		this.code = code;
		this.uid = uid;
		this.nickname = nickname;
		this.token = token;
		this.idCard = idCard;
	}

	public int getCode() {
		return code;
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getToken() {
		return token;
	}

	public String getIdCard() {
		return idCard;
	}
}
