/* Stand-in for the channel SDK (com.ixtalor), a sign-in, payment and anti-addiction service that no registry serves. */
package com.ixtalor.sdk;

import com.ixtalor.core.util.ActivityOrientation;

/** The game's registration with the channel. */
public class Option {
	private String promoteId;
	private String promoteAccount;
	private String gameId;
	private String gameName;
	private String accessKey;
	private String ipAddress;
	private boolean switchAccountAutoLogin;
	private ActivityOrientation screenOrientation;
	private boolean debug;

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getGameId() {
		return gameId;
	}

	public boolean isSwitchAccountAutoLogin() {
		return switchAccountAutoLogin;
	}

	public ActivityOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public static class Builder {
		private final Option option = new Option();

		public Builder setPromoteId(String promoteId) {
			option.promoteId = promoteId;
			return this;
		}

		public Builder setPromoteAccount(String promoteAccount) {
			option.promoteAccount = promoteAccount;
			return this;
		}

		public Builder setGameId(String gameId) {
			option.gameId = gameId;
			return this;
		}

		public Builder setGameName(String gameName) {
			option.gameName = gameName;
			return this;
		}

		public Builder setAccessKey(String accessKey) {
			option.accessKey = accessKey;
			return this;
		}

		public Builder setIpAddress(String ipAddress) {
			option.ipAddress = ipAddress;
			return this;
		}

		public Builder setSwitchAccountAutoLogin(boolean autoLogin) {
			option.switchAccountAutoLogin = autoLogin;
			return this;
		}

		public Builder setScreenOrientation(ActivityOrientation orientation) {
			option.screenOrientation = orientation;
			return this;
		}

		public Builder setDebug(boolean debug) {
			option.debug = debug;
			return this;
		}

		public Option build() {
			return option;
		}
	}
}
