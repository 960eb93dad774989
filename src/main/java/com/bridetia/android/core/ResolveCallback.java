/*
 * Callbacks through which an asynchronous URL resolution reports its final URL or its failure.
 */
package com.bridetia.android.core;

public interface ResolveCallback {
    public void onSuccess(String url);

    public void onFailure();
}
