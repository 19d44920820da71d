/* Stand-in for the channel SDK (com.ixtalor), a sign-in, payment and anti-addiction service that no registry serves. */
package com.ixtalor.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * The one shared channel manager. It keeps what the game registers and hands it, so that a test or
 * the example can raise the channel's events on the kept callbacks.
 */
public class XTApiManager {
	private static XTApiManager instance;
	private final Auth auth = new Auth();
	private final Pay pay = new Pay();
	private Option option;
	private XTApiCallbacks.OnLogoutCallbacks logoutCallback;
	private XTApiCallbacks.OnlineTimeCallbacks onlineTimeCallbacks;
	private XTApiCallbacks.OnAuthenticationCallbacks authenticationCallbacks;
	private boolean floating;
	private int lastRequestCode;
	private int lastResultCode;

	public static synchronized XTApiManager with(Context context) {
		if (instance == null) {
			instance = new XTApiManager();
		}
		return instance;
	}

	/** Keeps the game's registration; the channel is then ready at once. */
	public void register(Option option, Runnable onReady) {
		this.option = option;
		onReady.run();
	}

	public Option getOption() {
		return option;
	}

	public void setOnLogoutCallback(XTApiCallbacks.OnLogoutCallbacks callback) {
		logoutCallback = callback;
	}

	public XTApiCallbacks.OnLogoutCallbacks getOnLogoutCallback() {
		return logoutCallback;
	}

	public void setOnlineTimeCallbacks(XTApiCallbacks.OnlineTimeCallbacks callbacks) {
		onlineTimeCallbacks = callbacks;
	}

	public XTApiCallbacks.OnlineTimeCallbacks getOnlineTimeCallbacks() {
		return onlineTimeCallbacks;
	}

	public void setOnAuthenticationCallbacks(XTApiCallbacks.OnAuthenticationCallbacks callbacks) {
		authenticationCallbacks = callbacks;
	}

	public XTApiCallbacks.OnAuthenticationCallbacks getOnAuthenticationCallbacks() {
		return authenticationCallbacks;
	}

	/** Shows or hides the channel's floating window. */
	public void setFloating(boolean show) {
		floating = show;
	}

	public boolean isFloating() {
		return floating;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		lastRequestCode = requestCode;
		lastResultCode = resultCode;
	}

	public int getLastRequestCode() {
		return lastRequestCode;
	}

	public int getLastResultCode() {
		return lastResultCode;
	}

	/** Stands for the player confirming the channel's exit dialog. */
	public void showExitGameAlertDialog(XTApiCallbacks.OnExitGameCallbacks callback) {
		callback.onCallback();
	}

	public Auth auth() {
		return auth;
	}

	public Pay pay() {
		return pay;
	}

	/** Sign-in and role upload. */
	public class Auth {
		private AuthResult account;
		private UpdateRoleInfo roleInfo;

		/** The player signs an account in on the channel's own screen; null signs it out. */
		public void signIn(AuthResult account) {
			this.account = account;
		}

		public void login(XTApiCallbacks.OnAuthCallbacks callbacks) {
			if (account == null) {
				callbacks.onAuthFailure();
			} else {
				callbacks.onAuthSuccess(account);
			}
		}

		public void logout() {
			account = null;
			if (logoutCallback != null) {
				logoutCallback.onCallback(1);
			}
		}

		public void setUserPlayerCharacters(UpdateRoleInfo info, XTApiCallbacks.OnUserPlayerCharactersCallbacks callbacks) {
			roleInfo = info;
			callbacks.onSuccess();
		}

		public UpdateRoleInfo getRoleInfo() {
			return roleInfo;
		}
	}

	/** Payment: it answers unpaid (-1) unless a test has set it to pay. */
	public static class Pay {
		private boolean paid;
		private OrderInfo lastOrder;

		public void setPaid(boolean paid) {
			this.paid = paid;
		}

		public void goods(OrderInfo order, XTApiCallbacks.OnPaymentResultCallbacks callbacks) {
			lastOrder = order;
			callbacks.onCallback(paid ? 1 : -1);
		}

		public OrderInfo getLastOrder() {
			return lastOrder;
		}
	}
}
