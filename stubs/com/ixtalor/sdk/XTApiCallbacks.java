/* Stand-in for the channel SDK (com.ixtalor), a sign-in, payment and anti-addiction service that no registry serves. */
package com.ixtalor.sdk;

/** The callbacks through which the channel answers calls and raises its events. */
public class XTApiCallbacks {
	public interface OnAuthCallbacks {
		void onAuthSuccess(AuthResult authResult);
		void onAuthFailure();
	}

	/** Logout result: 1 logged out, -1 failed. */
	public interface OnLogoutCallbacks {
		void onCallback(int code);
	}

	/** Anti-addiction status: 0 within limits, 1 earnings limited, 2 time limit reached, 3 fatigue time. */
	public interface OnlineTimeCallbacks {
		void onlineTimeStatus(int status);
	}

	/** Real-name result: -1 failed, 0 not verified, 1 verified, 2 verified but limited. */
	public interface OnAuthenticationCallbacks {
		void onCallback(AuthResult authResult);
	}

	public interface OnExitGameCallbacks {
		void onCallback();
	}

	public interface OnUserPlayerCharactersCallbacks {
		void onSuccess();
		void onFailure();
	}

	/** Payment result: 1 paid, any other code not paid. */
	public interface OnPaymentResultCallbacks {
		void onCallback(int resultCode);
	}
}
