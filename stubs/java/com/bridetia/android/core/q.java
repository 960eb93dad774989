package com.bridetia.android.core;

import java.util.List;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the native-ad listener. The list holds core.j items.
 */
public interface q {
	void onAdReceive(List list);

	void onAdFail(String message);
}
