/*
 * Checks in the background whether an APK file already on disk has the size that the server
 * reports for its URL, and opens it through ApkInstaller when it does. Callers set the file and
 * the context, then execute the task with the URL. checkDownload sends one GET, compares
 * Content-Length with the file length and sets the downloaded flag; handleResult reads that flag
 * on the main thread. The HTTP client is shut down after the request, so each instance is good for
 * a single check.
 */
package com.bridetia.android.core.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ApkDownloadChecker extends AsyncTask {

    private final String tag = ApkDownloadChecker.class.getSimpleName();

    /**
     * Created with the instance and released after its first request.
     */
    private HttpClient httpClient = new DefaultHttpClient();
    /**
     * Stays false unless a check finds the file length equal to the server's Content-Length.
     */
    private boolean downloaded;

    private File apkFile; 
    private Context context;

    private void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    private File getApkFile() { 
        return apkFile;
    }
    
    private Context getContext() { 
        return context;
    }

    /**
     * Shuts down the connection manager and clears the field, so a later call does nothing.
     */
    private void releaseHttpClient() {
        if (httpClient != null) {
            ClientConnectionManager manager = httpClient
                    .getConnectionManager();
            if (manager != null) {
                manager.shutdown();
            }
            httpClient = null;
        }
    }

    private boolean isActive() {
        return !isCancelled();
    }

    /**
     * Returns true without any request when the URL is missing or empty, and false only when the
     * task is cancelled before the request. handleResult ignores this value and acts on the
     * downloaded flag instead.
     */
    protected Boolean checkDownload(String... params) {
        boolean success = true;

        if (params == null || params.length == 0 || params[0] == null
                || params[0].length() == 0) {
            return success;
        }

        String url = params[0];
        HttpGet get = new HttpGet(url);
        if (!isActive()) {
            success = false;
            return success;
        }

        try {
            HttpResponse response = httpClient.execute(get);
            // Example: Content-Length 1048576 and a 1048576-byte file set downloaded to true. An
            // unknown length is reported as a negative number, which never matches a file length.
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                long length = response.getEntity().getContentLength();
                File apkFile = getApkFile();
                long fileLength = apkFile.length();
                if ( apkFile.exists() && apkFile.isFile()) {
                    if (fileLength == length) {
                        setDownloaded(true);
                    } else {
                        setDownloaded(false);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged; downloaded keeps its value and the method still returns
            // true.
            Log.d(tag, "Exception caught while getting file download status: "
                    + e.getLocalizedMessage());
        } finally {
            releaseHttpClient();
        }

        return success;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }
    
    /**
     * Runs on the main thread. openApk returns silently when the context is null, so the context
     * has to be set before this runs.
     */
    protected void handleResult(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        if (downloaded) { 
            Log.e(tag, "ApkFile download is finished, try to open.");
            ApkInstaller.openApk(getApkFile(), getContext());
        } else {
            Log.e(tag, "ApkFile is downloading, can not open.");
        }
    }
    
    public boolean isDownloaded() { 
        return downloaded;
    }

    public ApkDownloadChecker() {
        super();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return checkDownload((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Boolean) result);
    }

}
