/*
 * Resolves a URL to its final target in the background by following HTTP redirects one hop at a
 * time, then reports the result through a ResolveCallback on the main thread. resolve builds the
 * task and starts it with TaskExecutor. doInBackground runs resolveUrl, which loops over
 * followRedirects. onPostExecute passes the result to deliverResult, which either calls onSuccess
 * or goes through onCancelled to onFailure. TaskExecutor throws when called off the main thread,
 * so a call from another thread ends in an immediate onFailure.
 */
package com.bridetia.android.core;

import android.content.Context;
import android.os.AsyncTask;

import com.bridetia.android.core.util.ContentDecoder;
import com.bridetia.android.core.util.Logger;
import com.bridetia.android.core.util.TaskExecutor;
import com.bridetia.android.core.util.UrlValidator;
import com.bridetia.android.core.util.UserAgentProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlRedirectResolver extends AsyncTask {

    private final ResolveCallback callback;
    /**
     * May be null; in that case requests are sent without a User-Agent header.
     */
    private final Context context;

    UrlRedirectResolver(ResolveCallback callback, Context context) {
        this.callback = callback;
        this.context = context;

    }

    public static void resolve(String url, ResolveCallback callback,
            Context context) {
        UrlRedirectResolver task = new UrlRedirectResolver(callback, context);
        // Any exception while starting the task is logged and reported through onFailure, so the
        // caller still gets exactly one callback.
        try {
            TaskExecutor.executeTask(task, new String[]{url});
        }
        catch (Exception e) {
            Logger.error("Failed to resolve url", e);
            callback.onFailure();
        }
    }

    private String followRedirects(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            // Automatic redirects are off so that resolveUrl can check each hop with UrlValidator
            // before requesting it.
            connection.setInstanceFollowRedirects(false);
            if (null != context) {
                connection.setRequestProperty("User-Agent",
                        UserAgentProvider.getUserAgent(context));
            }
            int code = connection.getResponseCode();
            // Any 3xx returns the Location header as the next URL. If that header is absent, the
            // null ends the loop in resolveUrl.
            if (code >= 300 && code < 400) {
                return connection.getHeaderField("Location");
            }
            else if (code == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                is.close();
                return ContentDecoder.decode(builder.toString());
            }
            return null;
        }
        finally {
            // Disconnecting in finally releases the connection even when reading the body throws.
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    protected String resolveUrl(String... params) {
        if (null == params || params.length == 0) {
            return null;
        }
        String url = params[0];

        try {
            // Loops for at most 10 hops. A URL that UrlValidator calls direct, or does not accept
            // as valid, is returned as it stands. When a hop yields null or the limit is reached,
            // the last URL actually requested is returned. Example: if A redirects to B and B
            // answers 404, B is returned.
            int redirects = 0;
            String lastUrl = null;
            while (null != url && redirects < 10) {
                if (UrlValidator.isDirectUrl(url)
                        || !(UrlValidator.isValidUrl(url))) {
                    return url;
                }
                lastUrl = url;
                url = followRedirects(url);
                redirects++;
            }
            url = lastUrl;
        }
        catch (IOException e) {
            // A network error at any hop discards the whole chain, and deliverResult reports the
            // null as a failure.
            url = null;
        }
        return url;
    }

    protected void deliverResult(String url) {
        super.onPostExecute(url);
        // A null result is handled like a cancellation, so the caller's onFailure runs.
        if (isCancelled() || null == url) {
            onCancelled();
        }
        else {
            callback.onSuccess(url);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast holds because resolve passes its argument as a String[].
        return resolveUrl((String[]) objects);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callback.onFailure();
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
