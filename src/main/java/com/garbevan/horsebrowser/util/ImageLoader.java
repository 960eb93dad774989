package com.garbevan.horsebrowser.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bridetia.android.core.util.MemoryCache;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a picture from the web at full size (ImageLoader2 shrinks to icons). The view shows the
 * last URL asked for it, even when an earlier one arrives later.
 */
public class ImageLoader {

	private static final MemoryCache cache = new MemoryCache();

	private static final Map<ImageView, String> views = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	public static void load(final ImageView view, final String url) {
		views.put(view, url);
		Bitmap bitmap = cache.getBitmap(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap == null)
						return;
					cache.putBitmap(url, bitmap);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(views.get(view)))
								view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
