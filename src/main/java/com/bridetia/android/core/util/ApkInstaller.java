/*
 * Downloads an APK into the public Downloads directory and starts the system installer for it, or
 * opens the store page for a package. downloadApk takes the file name from the last path segment
 * of the URL. If that file already exists, it hands the file to ApkDownloadChecker, which verifies
 * the size and opens it. Otherwise it enqueues a DownloadManager request and registers a
 * DownloadCompleteReceiver that starts the installer when that download finishes. openApk and
 * openMarket cast their context to Activity.
 */
package com.bridetia.android.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class ApkInstaller {
    private static String tag = ApkInstaller.class.getSimpleName();
    private static final String downloadDirName = Environment.DIRECTORY_DOWNLOADS;

    private static File findDownloadedFile(String fileName) {
        // Resolves Downloads/fileName under public external storage. It returns null for a missing
        // path or a directory, so the caller starts a fresh download.
        File apkFile = Environment.getExternalStoragePublicDirectory(downloadDirName + File.separator + fileName);
        if (!apkFile.exists() || !apkFile.isFile()) {
            return null;  
        }
        return apkFile;
    }

    /**
     * 
     * @param apkFile
     *            文件路径
     * @param context
     *            安装者上下文
     */
    public static void openApk(File apkFile, Context context) {
        if (apkFile == null || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // A file URI with the APK MIME type makes the system offer the package installer for it.
        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        ((Activity) context).startActivity(intent);
    }

    /**
     * 
     * @param url
     * 		downloadApk url
     * @param context
     * 		downloadApk context 
     * */
    @SuppressLint("NewApi")
	public static void downloadApk(String url, Context context) {
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File apkFile = findDownloadedFile(fileName);
        if (apkFile != null) { 
            try {
                ApkDownloadChecker checker = new ApkDownloadChecker();
                checker.setApkFile(apkFile);
                checker.execute(new String[]{url});
                checker.setContext(context);
                checker.isDownloaded();
            } catch (Exception e) {
                Log.e(tag, "visit_from_http error" + e.getMessage());
            }
        } else { 
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            File apkDownloadDir = Environment.getExternalStoragePublicDirectory(downloadDirName);
            if (!apkDownloadDir.exists() || !apkDownloadDir.isDirectory()) {
                // Makes sure the public Downloads directory exists before DownloadManager writes
                // into it.
                apkDownloadDir.mkdirs();
            }
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalPublicDir(downloadDirName, fileName);
            request.setTitle("Downloading [" + fileName + "] ...");
            // The completion notification is requested only on API level 11 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Log.e("guard", "" + Build.VERSION.SDK_INT);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");
            // The id is kept so the receiver can pick its own completion broadcast out of those
            // for other downloads.
            long id = downloadManager.enqueue(request);
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            BroadcastReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(id, downloadManager);
            // The receiver is registered on the caller's context and unregisters itself once its
            // download completes.
            context.registerReceiver(downloadCompleteReceiver, intentFilter);
        }
    }

    /**
     * 打开市场这个app
     * 
     * @param packageName
     *            app的包名
     */
    @SuppressLint("NewApi")
	public static void openMarket(String packageName, Context context) {
        // Returns without doing anything when the package name is null or empty or the context is
        // null.
        if (packageName == null || packageName.length() == 0 || context == null) {
            return;
        }

        // The market scheme URI is handled by whichever store app is installed.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) context).startActivity(intent);
    }
}
