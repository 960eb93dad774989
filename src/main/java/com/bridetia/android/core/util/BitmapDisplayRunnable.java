/*
 * Runs on the UI thread after a background load and shows the loaded bitmap, or the loader's
 * placeholder when loading returned null.
 */
package com.bridetia.android.core.util;

import android.graphics.Bitmap;

/***
 * 显示线程
 * 
 * */
class BitmapDisplayRunnable implements Runnable{
    final ImageLoader2 imageLoader;
    Bitmap bitmap;
    ImageRequest request;

    public BitmapDisplayRunnable(ImageLoader2 imageLoader, Bitmap b,
            ImageRequest p) {
        this.imageLoader = imageLoader;
        bitmap = b;
        request = p;
    }

    @Override
    public void run() {
        // Skipped when the view has since been bound to another URL, so a stale image never
        // replaces the newer one.
        if (imageLoader.isImageViewReused(request)) {
            return;
        }
        if (bitmap != null)
            request.imageView.setImageBitmap(bitmap);
        else
            request.imageView.setImageResource(imageLoader.placeholderResId);
    }
}
