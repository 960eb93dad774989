package com.garbevan.horsebrowser.model;

/**
 * One "key,value" choice of a string array.
 */
public class KeyOfValue {

	private String key;

	private String value;

	public static KeyOfValue makeModel(String key, String value) {
		KeyOfValue kov = new KeyOfValue();
		kov.key = key;
		kov.value = value;
		return kov;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
