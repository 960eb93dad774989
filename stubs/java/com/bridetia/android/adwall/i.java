package com.bridetia.android.adwall;

import java.util.List;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the ad-wall listener. The list holds HashMap<String,String> items ("title", "content", "thumb_url").
 */
public interface i {
	void onComplete(List list);
}
