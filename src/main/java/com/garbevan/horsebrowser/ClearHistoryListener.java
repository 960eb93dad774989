/*
 * Confirm handler for the clear-history dialog: it empties history through the activity's DAO and
 * reloads the current tab, reading the activity's package-visible fields directly.
 */
package com.garbevan.horsebrowser;

import android.view.View;

import com.garbevan.horsebrowser.util.Dialog;

/**
 * 操作监听器
 */
class ClearHistoryListener implements Dialog.OnClickListener {
	final BookmarkActivity activity;

	ClearHistoryListener(BookmarkActivity activity) {
		this.activity = activity;
	}

	public void onClick(Dialog dialog, View customView) {
		activity.bookMarkDao.clearHistory();
		activity.bmFragment[activity.curFragment].notifyDataSetChanged();
	}
}
