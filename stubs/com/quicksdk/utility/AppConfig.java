/* Stand-in for the host framework that loads this adapter (com.quicksdk); no registry serves it. */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Reads the channel settings that ship with the adapter in channel_config.properties. */
public class AppConfig {
	private static final String CONFIG_FILE = "channel_config.properties";
	private static AppConfig instance;
	private final Properties config = new Properties();

	private AppConfig() {
		InputStream in = AppConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
		if (in == null) {
			throw new IllegalStateException(CONFIG_FILE + " is missing");
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			config.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
		}
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/** The setting's value, or null when the file has no such key. */
	public String getConfigValue(String key) {
		return config.getProperty(key);
	}

	/** Changes a setting for this run; a null value removes it. */
	public void setConfigValue(String key, String value) {
		if (value == null) {
			config.remove(key);
		} else {
			config.setProperty(key, value);
		}
	}

	public String getChannelType() {
		return getConfigValue("channel_type");
	}

	public String getProductCode() {
		return getConfigValue("product_code");
	}
}
