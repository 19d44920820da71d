/* Stand-in for the host framework that loads this adapter (com.quicksdk); no registry serves it. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);
	void exit(Activity activity);
	boolean isShowExitDialog();
	String getSdkSubVersion();
	String getChannelSdkVersion();
	void checkUpdate(Activity activity);
}
