package com.quicksdk.apiadapter.game3011;

import android.app.Activity;

import com.ixtalor.sdk.AuthResult;
import com.ixtalor.sdk.XTApiManager;
import com.quicksdk.net.Connect;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Starts the adapters as the host does, with no user logged in, and records what the game's notifiers receive. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
	protected final List<String> events = new ArrayList<>();
	protected Activity activity;
	protected XTApiManager channel;

	@Before
	public void startHost() {
		ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkAdapter.getInstance().init(activity);
		channel = XTApiManager.with(activity);
		channel.auth().signIn(null);
		channel.pay().setPaid(false);
		channel.setFloating(false);
		UserAdapter.getInstance().logoutSuccessed();
		Connect.getInstance().setRealNameResult(null, null);
		ExtendAdapter.getInstance().setAdultChannel(false);
		ExtendAdapter.getInstance().setAgeChannel(0);
		HostExample.registerNotifiers(events::add);
	}

	/** The player signs the account in on the channel, and the game calls login. */
	protected void login(String uid, String name, String token) {
		channel.auth().signIn(new AuthResult(1, uid, name, token, ""));
		UserAdapter.getInstance().login(activity);
	}

	/** An 18-character id card of someone born on the given day. */
	static String idCard(LocalDate birthday) {
		return "110101" + birthday.format(DateTimeFormatter.BASIC_ISO_DATE) + "0011";
	}
}
