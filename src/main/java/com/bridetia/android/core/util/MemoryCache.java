/*
 * URL-keyed bitmap cache that holds soft references, so the garbage collector may reclaim the
 * bitmaps when memory runs low.
 */
package com.bridetia.android.core.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/***
 * 缓存资源
 */
public class MemoryCache {
	
	private Map cache = Collections
			.synchronizedMap(new HashMap());
	  
	public  Bitmap getBitmap(String url) {
		// Returns null both for an unknown URL and for a reference that has been cleared; either
		// way the caller reloads the image.
		return  (!cache.containsKey(url) ? null : (Bitmap) ((SoftReference) cache
				.get(url)).get());
	}
	
	public void putBitmap(String url, Bitmap b) {
		cache.put(url, new SoftReference(b));
	}
}
