/*
 * Loads remote images into ImageViews through a memory cache, a disk cache and a pool of five
 * threads. displayImage records which URL each view now wants. On a memory hit it shows the image
 * at once; otherwise it shows the placeholder and queues a BitmapLoadRunnable. That job calls
 * loadBitmap, which tries disk first and then the network, stores the result in MemoryCache and
 * posts a BitmapDisplayRunnable. Both jobs check isImageViewReused against the imageViews map, so
 * results for an older URL are dropped once a view has been bound to a newer one.
 */
package com.bridetia.android.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garbevan.horsebrowser.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader2 {

    MemoryCache memoryCache = new MemoryCache();
    DiskCache diskCache;
    /**
     * The map is read by pool threads, hence synchronized. Its weak keys let views that are no
     * longer referenced drop out.
     */
    private Map imageViews = Collections
            .synchronizedMap(new WeakHashMap());
    ExecutorService executor;
    // drawable resource shown while an image is loading or when it fails
    final int placeholderResId = R.drawable.image_placeholder;

    public ImageLoader2(Context context) {
        diskCache = new DiskCache(context);
        executor = Executors.newFixedThreadPool(5);
    }

	/**
	 * Returns null when the file is missing, because opening it throws an IOException; loadBitmap
	 * relies on this to detect a disk miss.
	 */
	private Bitmap decodeFile(File cacheFile) {

        final int requiredSize = 70;

        try {

            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This first pass reads only the image dimensions and allocates no pixels.
            o.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(cacheFile);
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            // Find the correct scale value. It should be the power of 2.
            int width = o.outWidth, height = o.outHeight;
            int scale = 1;
            // Halves both sides while each half stays at least 70 pixels. Example: 300x200 becomes
            // 150x100 with scale 2; it stops there because 100/2 = 50 is below 70.
            while (width / 2 >= requiredSize && height / 2 >= requiredSize) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            // decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = new FileInputStream(cacheFile);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return bitmap;
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * @param url
     *            get image
     * */
    Bitmap loadBitmap(String url) {
        File cacheFile = diskCache.getCacheFile(url);
        // A disk hit goes through decodeFile's downsampling, while a first network load returns
        // the full-size decoded bitmap.
        Bitmap result = decodeFile(cacheFile);//cacheFile if exists, load form sdcard.
        if (result == null) {
            try {
                // get file from http
                URL u = new URL(url);
                byte[] bytes = readStream(u.openStream());
                result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // cache to sdcard, only what decoded
                if (result != null) {
                    FileOutputStream out = new FileOutputStream(cacheFile);
                    result.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // Any network, decode or write failure yields null, which the display job shows as
                // the placeholder.
                result = null;
            }
        }
        
        return result;
    }

    /**
     * Copies the stream in 4096-byte chunks and closes both streams before returning the bytes.
     */
    private byte[] readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.close();
        stream.close();
        return out.toByteArray();
    }
    
    private void submitLoad(String url, ImageView imageView) { 
        final ImageRequest request = new ImageRequest(this,  url, imageView);
        executor.submit(new BitmapLoadRunnable(this, request));
    }

    public void displayImage(String url, ImageView imageView) {
        // The mapping is updated before the cache lookup, so even on a memory hit any load still
        // running for this view's previous URL is discarded.
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.getBitmap(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        else {
            submitLoad(url, imageView);
            // The placeholder stays until the display job replaces it.
            imageView.setImageResource(placeholderResId);
        }
    }

    // Returns true when the view is no longer bound to the request's url.
    boolean isImageViewReused(ImageRequest request) {
        // Null when the view was never registered or has been garbage-collected from the weak map;
        // that also counts as reused.
        String requestUrl = (String) imageViews.get(request.imageView);
        if (requestUrl == null || !requestUrl.equals(request.url)) {
            return true;
        }
        return false;
    }
}
