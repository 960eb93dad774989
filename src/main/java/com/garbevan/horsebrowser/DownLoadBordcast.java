/*
 * Listens for the download broadcast that the download screen registers. When the intent carries a
 * true "down" extra and the list adapter exists, it clears the highlighted file name and reloads
 * the list from the database.
 */
package com.garbevan.horsebrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownLoadBordcast extends BroadcastReceiver {

    final PagerDownload	activity;

    public DownLoadBordcast(PagerDownload activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getBooleanExtra("down", false)) {
            if (activity.adapter != null) {
                activity.downFileName = null;
                activity.adapter.setData(activity.queryData());
            }
        }
    }
}
