/*
 * Checks UserAdapter's login, switch-account, logout and role upload. Each goes through the
 * channel and the real-name result set on Connect. The tests check the events the game receives,
 * the kept UserInfo and the adult flag and age that ExtendAdapter holds.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtalor.sdk.UpdateRoleInfo;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class UserAdapterTest extends AdapterTestBase {

	@Test
	public void loginVerifiesTheChannelAccountAndKeepsTheRealNameState() {
		// The first value becomes getRealName and the second getAge; it must be set before login
		// reads it.
		Connect.getInstance().setRealNameResult("1", "18");
		login("u1", "Alice", "t1");
		assertEquals(Collections.singletonList("login.onSuccess [u1, Alice]"), events);
		UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals("18", user.getAge());
		assertEquals("1", user.getRealName());
		assertTrue(ExtendAdapter.getInstance().isAdultChannel());
		assertEquals(18, ExtendAdapter.getInstance().getAgeChannel());
	}

	@Test
	public void loginGivesAgeZeroAndNoAdultFlagForMinorsAndUnreadableAges() {
		// "16" is under age, while "abc" and "null" cannot be read as numbers. Each gives age "0"
		// and no adult flag, and the age kept in ExtendAdapter ends at 0.
		for (String extra : Arrays.asList("16", "abc", "null")) {
			Connect.getInstance().setRealNameResult("0", extra);
			login("u1", "Alice", "t1");
			assertEquals(extra, "0", UserAdapter.getInstance().getUserInfo(activity).getAge());
			assertFalse(ExtendAdapter.getInstance().isAdultChannel());
		}
		assertEquals(0, ExtendAdapter.getInstance().getAgeChannel());
	}

	@Test
	public void loginFailures() {
		// With no account signed in on the channel, login fails with an empty message and trace.
		UserAdapter.getInstance().login(activity);
		// With an empty token, the message carries TOKEN_EMPTY and the trace is TOKEN_EMPTY. No
		// user is kept after either failure.
		login("u1", "Alice", "");
		assertEquals(Arrays.asList("login.onFailed [, ]", "login.onFailed [登录失败:TOKEN_EMPTY, TOKEN_EMPTY]"), events);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void logoutGoesThroughTheChannelAndClearsTheUser() {
		login("u1", "Alice", "t1");
		UserAdapter.getInstance().logout(activity);
		// Index 1, because login.onSuccess is event 0.
		assertEquals("logout.onSuccess", events.get(1));
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void roleInfoIsUploadedWithDefaultsForMissingValues() {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("S1");
		role.setGameRoleName("Hero");
		role.setGameRoleLevel("");
		// No login is needed to upload a role. The empty level and the unset vip level both arrive
		// as "0", through CheckGameRoleInfo's defaults.
		UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
		UpdateRoleInfo uploaded = channel.auth().getRoleInfo();
		assertEquals("S1", uploaded.getServerId());
		assertEquals("Hero", uploaded.getRoleName());
		assertEquals("0", uploaded.getRoleLevel());
		assertEquals("0", uploaded.getRoleVipLevel());
	}

	@Test
	public void switchAccount() {
		Connect.getInstance().setRealNameResult("1", "30");
		UserAdapter adapter = UserAdapter.getInstance();
		adapter.switchAccountSuccessed(activity, "u2", "Bob", "t2");
		// The real-name age given was 30, yet the switched user's age is expected to be "18".
		assertEquals("18", adapter.getUserInfo(activity).getAge());
		// An empty token clears the user and reports switchAccount.onFailed with a fixed error
		// code in the message.
		adapter.switchAccountSuccessed(activity, "u3", "Carol", "");
		assertNull(adapter.getUserInfo(activity));
		// A null message gives a failure with empty message and trace.
		adapter.switchAccountFailed(null);
		adapter.switchAccountCanceled();
		assertEquals(Arrays.asList("switchAccount.onSuccess [u2, Bob]",
				"switchAccount.onFailed [登录失败:MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL, ]",
				"switchAccount.onFailed [, ]", "switchAccount.onCancel"), events);
	}
}
