/*
 * Waits for DownloadManager to announce completion of one download id, then unregisters itself and
 * opens the installer for the downloaded file.
 */
package com.bridetia.android.core.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    final long downloadId;
    final DownloadManager downloadManager;

    DownloadCompleteReceiver(long downloadId, DownloadManager manager) {
        this.downloadId = downloadId;
        this.downloadManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Broadcasts for other downloads are ignored, and the receiver stays registered until its
        // own id arrives.
        if (downloadId == id) {
            // Unregistering first means the installer is started at most once per receiver.
            context.unregisterReceiver(this);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // DownloadManager supplies the URI of the finished file, which is passed to the
            // installer with the APK MIME type.
            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
            install.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }
}
