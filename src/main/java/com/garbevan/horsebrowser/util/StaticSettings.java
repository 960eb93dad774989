/*
 * Exposes a URL and a key from a native library loaded when the class initializes, along with two
 * result codes.
 */
package com.garbevan.horsebrowser.util;

public class StaticSettings {
	
	static {
        System.loadLibrary("zya");
    }
	
	public native static String getUrl();
	public native static String getKey();
	public static final int RESULT_OK = 100145112;
	public static final int RESULT_ERROR = 100264851;
	
	public static String getServerPath(){
		// Removes every "/Api" from the URL.
		return getUrl().replace("/Api", "");
	}
	
}
