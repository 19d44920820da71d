/*
 * Drives the adapters through one whole session under Robolectric, in the order a host calls them.
 * The session runs through application init, notifier registration, activity lifecycle and SDK
 * init, channel sign-in and login, role upload, payment, an activity result, exit, logout and
 * teardown. There are no assertions: every notifier callback and every readback is printed to
 * standard out, so the run yields a trace. The channel manager from XTApiManager.with is shared
 * state. The player is signed in on it before login, and the uploaded role and the last activity
 * result are later read back from it. Login comes before the role upload and payment, because
 * PayAdapterTest shows that pay fails without a user.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;

import com.ixtalor.sdk.AuthResult;
import com.ixtalor.sdk.UpdateRoleInfo;
import com.ixtalor.sdk.XTApiManager;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Plays the host framework's part under Robolectric: it calls the four adapters in the order a
 * host does and prints every result that comes back. Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	/** Registers the game's six notifiers; each reports what it receives, as "login.onSuccess [uid, name]". */
	public static void registerNotifiers(final Consumer<String> out) {
		// Each message is the callback name followed by its arguments, put through Arrays.asList.
		// A null therefore prints as "null", and an empty string leaves nothing between the
		// commas, as in "pay.onFailed [cp1, -1, ]".
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				out.accept("init.onSuccess");
			}
			@Override
			public void onFailed(String message, String trace) {
				out.accept("init.onFailed " + Arrays.asList(message, trace));
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo user) {
				out.accept("login.onSuccess " + Arrays.asList(user.getUID(), user.getUserName()));
			}
			@Override
			public void onFailed(String message, String trace) {
				out.accept("login.onFailed " + Arrays.asList(message, trace));
			}
			@Override
			public void onCancel() {
				out.accept("login.onCancel");
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo user) {
				out.accept("switchAccount.onSuccess " + Arrays.asList(user.getUID(), user.getUserName()));
			}
			@Override
			public void onFailed(String message, String trace) {
				out.accept("switchAccount.onFailed " + Arrays.asList(message, trace));
			}
			@Override
			public void onCancel() {
				out.accept("switchAccount.onCancel");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				out.accept("logout.onSuccess");
			}
			@Override
			public void onFailed(String message, String trace) {
				out.accept("logout.onFailed " + Arrays.asList(message, trace));
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// The list order is sdk order id, cp order id, extras; PayAdapterTest expects an
				// empty first element when pay was given empty ids.
				out.accept("pay.onSuccess " + Arrays.asList(sdkOrderID, cpOrderID, extrasParams));
			}
			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				// Unlike the other onFailed callbacks, the cp order id comes first here, ahead of
				// message and trace.
				out.accept("pay.onFailed " + Arrays.asList(cpOrderID, message, trace));
			}
			@Override
			public void onCancel(String cpOrderID) {
				out.accept("pay.onCancel " + Arrays.asList(cpOrderID));
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				out.accept("exit.onSuccess");
			}
			@Override
			public void onFailed(String message, String trace) {
				out.accept("exit.onFailed " + Arrays.asList(message, trace));
			}
		});
	}

	/**
	 * The test passes unless a call throws; what the host would see is only in the printed lines.
	 */
	@Test
	public void run() {
		ActivityAdapter activityAdapter = ActivityAdapter.getInstance();
		UserAdapter userAdapter = UserAdapter.getInstance();
		// This has to run first: ActivityAdapterTest expects it to set the tag printed on the next
		// line.
		activityAdapter.onApplicationInit(RuntimeEnvironment.getApplication());
		System.out.println("log tag: " + ActivityAdapter.tag);
		// Registered before init, so that init's result reaches a notifier and is printed.
		registerNotifiers(System.out::println);

		// setup() runs the Activity's own create, start and resume; the adapter's lifecycle
		// methods are separate and are called by hand below in the same order.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activityAdapter.onCreate(activity);
		activityAdapter.onStart(activity);
		// No user is logged in yet, so ActivityAdapterTest's rule leaves the channel's floating
		// window hidden on this resume.
		activityAdapter.onResume(activity);
		SdkAdapter.getInstance().init(activity);

		// The player signs in on the channel, and the host's server verifies an adult of 25.
		XTApiManager channel = XTApiManager.with(activity);
		// The arguments are code, uid, nickname, token and id card, in that order. The channel's
		// login answers with this kept account and fails when there is none, so the sign-in must
		// precede userAdapter.login.
		channel.auth().signIn(new AuthResult(1, "10001", "Player One", "channel-token-1", "110101199001011234"));
		// The first value becomes the user's real-name value and the second the age.
		// UserAdapterTest shows "1" and "18" giving age "18", the adult flag and age 18, while
		// ages under 18 give "0".
		Connect.getInstance().setRealNameResult("1", "25");
		userAdapter.login(activity);
		UserInfo user = userAdapter.getUserInfo(activity);
		System.out.println("user: uid " + user.getUID() + ", name " + user.getUserName() + ", age " + user.getAge() + ", real name " + user.getRealName());
		// These values were filled in by the login above, not by any call made here.
		System.out.println("real-name state: adult " + ExtendAdapter.getInstance().isAdultChannel() + ", age " + ExtendAdapter.getInstance().getAgeChannel());

		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("S1");
		role.setServerName("Server One");
		role.setGameRoleID("R100");
		role.setGameRoleName("Hero");
		role.setGameRoleLevel("10");
		role.setVipLevel("2");
		// The channel keeps the uploaded role, which the next line reads back. UserAdapterTest
		// shows empty or missing levels arriving as "0".
		userAdapter.setGameRoleInfo(activity, role, true);
		UpdateRoleInfo uploaded = channel.auth().getRoleInfo();
		System.out.println("role uploaded: server " + uploaded.getServerId() + ", role " + uploaded.getRoleName() + ", level " + uploaded.getRoleLevel() + ", vip " + uploaded.getRoleVipLevel());

		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1001");
		order.setGoodsName("Gold");
		order.setGoodsDesc("60 gold");
		order.setCount(60);
		order.setAmount(6.0);
		order.setExtrasParams("extra-1");
		// PayAdapterTest shows that the channel order number is the id passed here, or the order's
		// cp id when the ids are empty. The channel answers unpaid unless setPaid(true) was
		// called, so this run prints a pay.onFailed line with message "-1".
		PayAdapter.getInstance().pay(activity, "sdk-5001", "sdk-5001", order, role);

		// The adapter forwards the result to the channel, which records the codes printed next
		// (100 and RESULT_OK).
		activityAdapter.onActivityResult(activity, 100, Activity.RESULT_OK, null);
		System.out.println("channel got activity result: request " + channel.getLastRequestCode() + ", result " + channel.getLastResultCode());
		// The channel's exit dialog calls back at once here, so this prints exit.onSuccess.
		SdkAdapter.getInstance().exit(activity);
		userAdapter.logout(activity);
		// Logout clears the user, so this prints null.
		System.out.println("user after logout: " + userAdapter.getUserInfo(activity));
		activityAdapter.onPause(activity);
		// After onDestroy the adapter has dropped its context, and ActivityAdapterTest shows
		// getResId then throws NullPointerException.
		activityAdapter.onDestroy(activity);
	}
}
