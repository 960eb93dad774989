/*
 * Worker-pool job that loads a request's bitmap from disk or the network, stores it in the memory
 * cache, then posts a BitmapDisplayRunnable to the UI thread of the view's Activity.
 */
package com.bridetia.android.core.util;

import android.app.Activity;
import android.graphics.Bitmap;

/***
 * 加载线程 
 * 
 * */
class BitmapLoadRunnable implements Runnable {

    final ImageLoader2 imageLoader;
    ImageRequest request;

    BitmapLoadRunnable(ImageLoader2 il, ImageRequest imageRequest) {
        imageLoader = il;
        request = imageRequest;
    }

    @Override
    public void run() {
        // Checking before the load avoids disk and network work for views that have already been
        // rebound.
        if (imageLoader.isImageViewReused(request)) {
            return;
        }
        Bitmap bmp = imageLoader.loadBitmap(request.url);
        // A null result is stored as well; getBitmap then returns null, so the next displayImage
        // call tries again.
        imageLoader.memoryCache.putBitmap(request.url, bmp);
        // Checked again because the view may have been rebound while the load was running.
        if (imageLoader.isImageViewReused(request)) {
            return;
        }
        BitmapDisplayRunnable bd = new BitmapDisplayRunnable(imageLoader, bmp,
                request);
        // The view's context must be an Activity for this cast to succeed.
        Activity a = (Activity) request.imageView.getContext();
        a.runOnUiThread(bd);
    }
}
