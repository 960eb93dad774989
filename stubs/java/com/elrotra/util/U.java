package com.elrotra.util;

import com.garbevan.horsebrowser.util.Util;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * colour text to int, handed on to the app's Util.
 */
public class U {

	public static int ConvertColorToInt(String color) {
		return Util.ConvertColorToInt(color);
	}
}
