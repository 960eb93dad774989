package com.bridetia.android.core;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the info of one clicked ad. No ads are delivered, so it holds nothing.
 */
public class n {

	/** Package name of the advertised app. */
	public String k() {
		return null;
	}

	public String f() {
		return null;
	}

	public String b() {
		return null;
	}

	public String g() {
		return null;
	}
}
