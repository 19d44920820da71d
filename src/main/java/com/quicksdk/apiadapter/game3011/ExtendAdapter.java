package com.quicksdk.apiadapter.game3011;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Keeps the channel's real-name state (adult flag and age) for the host to read.
 */
public class ExtendAdapter {

	private boolean adultChannel = false;
	private int ageChannel = 0;

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	public boolean isAdultChannel() {
		return adultChannel;
	}

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
	}

	public int getAgeChannel() {
		return ageChannel;
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
	}

	/**
	 * Full years from the birth date in an 18-character id card (characters 7 to 14, yyyyMMdd) to
	 * today; 0 when the id has another length or its date does not parse.
	 */
	public int getAgeFromIdCard(String idCard) {
		if (idCard == null || idCard.length() != 18) {
			return 0;
		}
		try {
			LocalDate birthday = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
			return Period.between(birthday, LocalDate.now()).getYears();
		} catch (DateTimeParseException e) {
			return 0;
		}
	}
}
