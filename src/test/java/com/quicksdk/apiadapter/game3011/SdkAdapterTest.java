/*
 * Checks SdkAdapter's init and the channel events it subscribes to. Init reads its settings from
 * AppConfig, registers them with the channel, and reports to the init notifier. The channel's
 * logout, anti-addiction and real-name callbacks, raised by hand on the shared channel, are
 * checked for the game events and the user or real-name state they change. Exit and the version
 * strings are covered too.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtalor.core.util.ActivityOrientation;
import com.ixtalor.sdk.AuthResult;
import com.ixtalor.sdk.Option;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

public class SdkAdapterTest extends AdapterTestBase {

	/** Runs init with one setting changed, and gives back what the channel was registered with. */
	private Option initWith(String key, String value) {
		// AppConfig is one shared instance, so the changed setting is put back in finally, even
		// when init throws, and later tests see the shipped value.
		AppConfig config = AppConfig.getInstance();
		String saved = config.getConfigValue(key);
		config.setConfigValue(key, value);
		try {
			SdkAdapter.getInstance().init(activity);
		} finally {
			config.setConfigValue(key, saved);
		}
		// The channel keeps what the last init registered, so this reads the Option from the init
		// just run.
		return channel.getOption();
	}

	@Test
	public void initRegistersTheChannelWithTheShippedSettings() {
		// startHost already ran init before the notifiers were registered, so the single event
		// recorded comes from this second init.
		SdkAdapter.getInstance().init(activity);
		assertEquals(Collections.singletonList("init.onSuccess"), events);
		assertEquals("1001", channel.getOption().getGameId());
		assertEquals(ActivityOrientation.SCREEN_ORIENTATION_LANDSCAPE, channel.getOption().getScreenOrientation());
		assertTrue(channel.getOption().isSwitchAccountAutoLogin());
	}

	@Test
	public void initReadsOrientationAndAutoLoginExactly() {
		// The value is matched exactly: "portrait" gives portrait, while "Portrait" falls back to
		// landscape.
		assertEquals(ActivityOrientation.SCREEN_ORIENTATION_PORTRAIT, initWith("screenOrientation", "portrait").getScreenOrientation());
		assertEquals(ActivityOrientation.SCREEN_ORIENTATION_LANDSCAPE, initWith("screenOrientation", "Portrait").getScreenOrientation());
		// "TRUE" does not turn on switch-account auto login.
		assertFalse(initWith("Switch_Account_Auto_Login", "TRUE").isSwitchAccountAutoLogin());
	}

	@Test
	public void initWithoutOrientationSettingFails() {
		// With no orientation setting, init reports onFailed, and only once.
		initWith("screenOrientation", null);
		assertEquals(1, events.size());
		assertTrue(events.get(0), events.get(0).startsWith("init.onFailed"));
	}

	@Test
	public void channelLogoutEventsReachTheGame() {
		login("u1", "Alice", "t1");
		events.clear();
		// Code 7 is neither 1 nor -1 and produces no event. Code -1 gives a failure with empty
		// message and trace, and code 1 gives success and clears the user.
		channel.getOnLogoutCallback().onCallback(7);
		assertTrue(events.isEmpty());
		channel.getOnLogoutCallback().onCallback(-1);
		assertEquals(Collections.singletonList("logout.onFailed [, ]"), events);
		channel.getOnLogoutCallback().onCallback(1);
		assertEquals("logout.onSuccess", events.get(1));
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void antiAddictionLogsOutOnlyForCodesTwoAndThree() {
		login("u1", "Alice", "t1");
		events.clear();
		// Statuses 0 and 1 produce nothing.
		channel.getOnlineTimeCallbacks().onlineTimeStatus(0);
		channel.getOnlineTimeCallbacks().onlineTimeStatus(1);
		assertTrue(events.isEmpty());
		// Statuses 2 and 3 each report a logout, even the second one, which comes after the user
		// is already cleared.
		channel.getOnlineTimeCallbacks().onlineTimeStatus(2);
		channel.getOnlineTimeCallbacks().onlineTimeStatus(3);
		assertEquals(Arrays.asList("logout.onSuccess", "logout.onSuccess"), events);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void realNameEventSetsAdultAndAgeOnlyWithAnIdCard() {
		// An empty id card leaves the adult flag false.
		channel.getOnAuthenticationCallbacks().onCallback(new AuthResult(1, "u1", null, null, ""));
		assertFalse(ExtendAdapter.getInstance().isAdultChannel());
		// With an id card born 20 years ago today, the adult flag is set and the age is 20.
		channel.getOnAuthenticationCallbacks().onCallback(new AuthResult(1, "u1", null, null, idCard(LocalDate.now().minusYears(20))));
		assertTrue(ExtendAdapter.getInstance().isAdultChannel());
		assertEquals(20, ExtendAdapter.getInstance().getAgeChannel());
	}

	@Test
	public void exitUsesTheChannelDialog() {
		// The channel's dialog calls back at once here, which is why exit succeeds without any
		// user input.
		SdkAdapter.getInstance().exit(activity);
		assertEquals(Collections.singletonList("exit.onSuccess"), events);
		assertTrue(SdkAdapter.getInstance().isShowExitDialog());
	}

	@Test
	public void versions() {
		assertEquals("22", SdkAdapter.getInstance().getSdkSubVersion());
		assertEquals("2.0.6", SdkAdapter.getInstance().getChannelSdkVersion());
	}
}
