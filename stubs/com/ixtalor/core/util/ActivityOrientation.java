/* Stand-in for the channel SDK (com.ixtalor), a sign-in, payment and anti-addiction service that no registry serves. */
package com.ixtalor.core.util;

public enum ActivityOrientation {
	SCREEN_ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_LANDSCAPE
}
