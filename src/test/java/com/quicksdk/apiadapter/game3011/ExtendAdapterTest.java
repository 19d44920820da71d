/*
 * Checks age reading from an 18-character id card and CheckGameRoleInfo's defaults. It uses no
 * host setup, only AdapterTestBase's static idCard helper.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;

public class ExtendAdapterTest {
	private final ExtendAdapter adapter = ExtendAdapter.getInstance();

	@Test
	public void ageCountsOnlyFullYears() {
		LocalDate birthday = LocalDate.now().minusYears(30);
		assertEquals(30, adapter.getAgeFromIdCard(AdapterTestBase.idCard(birthday)));
		// One day later, the thirtieth birthday has not yet passed, and Period counts only full
		// years, so the age is 29.
		assertEquals(29, adapter.getAgeFromIdCard(AdapterTestBase.idCard(birthday.plusDays(1))));
	}

	@Test
	public void malformedIdCardGivesZero() {
		// 14 characters fail the length check.
		assertEquals(0, adapter.getAgeFromIdCard("11010119900101"));
		// Characters 7 to 14 give a month of 13, which BASIC_ISO_DATE rejects, so the age is 0.
		assertEquals(0, adapter.getAgeFromIdCard("110101199013450011"));
		assertEquals(0, adapter.getAgeFromIdCard(null));
	}

	@Test
	public void roleInfoDefaultsWithoutRoleInfo() {
		// The role is static and shared, so it is cleared here; with no role, text reads "" and
		// balance reads "0".
		CheckGameRoleInfo.setGameRoleInfo(null);
		assertEquals("", CheckGameRoleInfo.getServerID());
		assertEquals("0", CheckGameRoleInfo.getGameBalance());
	}
}
