/*
 * Pairs a URL with the ImageView it was requested for, so the load and display jobs can check
 * whether the view is still bound to that URL.
 */
package com.bridetia.android.core.util;

import android.widget.ImageView;

class ImageRequest {
    final ImageLoader2 imageLoader;

    public String url;
    public ImageView imageView;

    public ImageRequest(ImageLoader2 imageLoader, String url, ImageView imageView) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.imageView = imageView;
    }
}
