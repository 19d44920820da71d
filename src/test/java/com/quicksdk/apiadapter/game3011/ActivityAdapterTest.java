/*
 * Checks ActivityAdapter against the host that AdapterTestBase starts. It covers the log tag,
 * resource lookup, the channel's floating window across resume and pause, context release on
 * destroy, and the forwarding of activity results.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class ActivityAdapterTest extends AdapterTestBase {

	@Test
	public void applicationInitSetsTheTagFromTheChannelName() {
		assertEquals("channel.game3011", ActivityAdapter.tag);
	}

	@Test
	public void getResIdLooksUpTheAppsOwnResources() {
		assertNotEquals(0, ActivityAdapter.getResId("app_name", "string"));
		// An unknown resource name gives 0 rather than an exception.
		assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
	}

	@Test
	public void floatingWindowFollowsTheLifecycleOnlyForALoggedInUser() {
		ActivityAdapter adapter = ActivityAdapter.getInstance();
		// With no user, resume and pause leave the window as it was, so it stays hidden here and
		// stays shown after setFloating(true).
		adapter.onResume(activity);
		assertFalse(channel.isFloating());
		channel.setFloating(true);
		adapter.onPause(activity);
		assertTrue(channel.isFloating());

		// Once a user is logged in, resume shows the window and pause hides it, whatever it was
		// set to before.
		login("u1", "Alice", "t1");
		channel.setFloating(false);
		adapter.onResume(activity);
		assertTrue(channel.isFloating());
		adapter.onPause(activity);
		assertFalse(channel.isFloating());
	}

	@Test
	public void onDestroyDropsTheContext() {
		ActivityAdapter.getInstance().onDestroy(activity);
		// The NullPointerException shows that the context getResId relies on is gone after
		// onDestroy.
		assertThrows(NullPointerException.class, () -> ActivityAdapter.getResId("app_name", "string"));
	}

	@Test
	public void activityResultsReachTheChannel() {
		ActivityAdapter.getInstance().onActivityResult(activity, 42, Activity.RESULT_CANCELED, null);
		assertEquals(42, channel.getLastRequestCode());
		assertEquals(Activity.RESULT_CANCELED, channel.getLastResultCode());
	}
}
