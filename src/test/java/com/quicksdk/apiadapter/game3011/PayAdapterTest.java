/*
 * Checks PayAdapter with a user logged in through the channel. It covers how a game order becomes
 * the channel's order, how the channel's result code turns into pay events, the order helper
 * getters, and the failures with no order or no user.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtalor.sdk.OrderInfo;
import com.quicksdk.entity.GameRoleInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PayAdapterTest extends AdapterTestBase {
	private final PayAdapter adapter = PayAdapter.getInstance();

	/**
	 * The count shows up in getGoodsDes, as "3Gold" for 3 but only "Gold" for 1.
	 */
	private com.quicksdk.entity.OrderInfo order(int count) {
		com.quicksdk.entity.OrderInfo order = new com.quicksdk.entity.OrderInfo();
		order.setCpOrderID("cp1");
		order.setGoodsName("Gold");
		order.setCount(count);
		order.setAmount(6.0);
		order.setExtrasParams("x");
		return order;
	}

	private GameRoleInfo role() {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("S1");
		return role;
	}

	@Test
	public void payBuildsTheChannelOrderAndReportsUnpaid() {
		login("u1", "Alice", "t1");
		// Clears login.onSuccess so that only the pay event is left to compare.
		events.clear();
		adapter.pay(activity, "ord1", "ord1", order(1), role());
		// startHost set the channel to unpaid, so it answers -1, and that code comes back as the
		// failure message after the cp id.
		assertEquals(Collections.singletonList("pay.onFailed [cp1, -1, ]"), events);
		OrderInfo sent = channel.pay().getLastOrder();
		assertEquals("Gold", sent.getProductName());
		assertEquals(6.0, sent.getProductPrice(), 0);
		assertEquals("ord1", sent.getCpNumber());
		assertEquals("S1", sent.getGameServerId());
		assertEquals("u1", sent.getGameUserId());
	}

	@Test
	public void paidOrderReportsBothIds() {
		login("u1", "Alice", "t1");
		events.clear();
		channel.pay().setPaid(true);
		// With empty ids, the channel order number falls back to the order's cp id, and onSuccess
		// reports an empty sdk order id.
		adapter.pay(activity, "", "", order(1), role());
		assertEquals("cp1", channel.pay().getLastOrder().getCpNumber());
		assertEquals(Collections.singletonList("pay.onSuccess [, cp1, x]"), events);
	}

	@Test
	public void payFailsWithoutAnOrderOrAUser() {
		adapter.pay(activity, "ord1", "ord1", order(1), role());
		adapter.pay(activity, "ord1", "ord1", null, role());
		// With no user, only the cp id and the empty trace are pinned, so the message in between
		// is left open.
		assertTrue(events.get(0), events.get(0).startsWith("pay.onFailed [cp1, ") && events.get(0).endsWith(", ]"));
		// A null order gives an empty cp id and the adapter's fixed message.
		assertEquals("pay.onFailed [, 没有订单信息, ]", events.get(1));
	}

	@Test
	public void orderHelpers() {
		login("u1", "Alice", "t1");
		events.clear();
		adapter.pay(activity, "ord1", "ord1", order(3), role());
		assertEquals("ord1", adapter.getOrderId());
		assertEquals("3Gold", adapter.getGoodsDes());
		assertEquals("http://127.0.0.1:8080/callback/3011", adapter.getCallbackURL());
		// Both cancel calls go straight to the game's notifiers, after the failed pay event.
		adapter.payCanceled();
		UserAdapter.getInstance().loginCanceled();
		assertEquals(Arrays.asList("pay.onFailed [cp1, -1, ]", "pay.onCancel [cp1]", "login.onCancel"), events);
		// A later order with count 1 replaces the description kept from the order with count 3.
		adapter.pay(activity, "ord1", "ord1", order(1), role());
		assertEquals("Gold", adapter.getGoodsDes());
	}
}
