/* Stand-in for the host framework that loads this adapter (com.quicksdk); no registry serves it. */
package com.quicksdk.ex;

import android.util.Log;

/** Collects the adapters' errors; this stand-in logs them. */
public class ExCollector {
	public static void reportError(Throwable ex, ExNode node) {
		Log.e("ExCollector", "error at " + node, ex);
	}
}
