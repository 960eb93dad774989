/*
 * Confirm handler for the new-folder dialog: an empty name shows a toast, otherwise the folder is
 * created under the current folder id (0 at the top level) and the visible list reloads.
 */
package com.garbevan.horsebrowser;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garbevan.horsebrowser.util.Dialog;

/**
 * 提交监听器
 */
class NewFolderListener implements Dialog.OnClickListener {
	final BookmarkActivity activity;
	private final EditText inputEt;

	NewFolderListener(BookmarkActivity activity, EditText et) {
		this.activity = activity;
		this.inputEt = et;
	}

	public void onClick(Dialog dialog, View customView) {
		String name = inputEt.getText().toString();
		if (TextUtils.isEmpty(name)) {
			activity.toast(R.string.bookmark_no_name);
		} else {
			activity.bookMarkDao.createFolder(activity.curFile+"", name);
			activity.getCurShowFagment().notifyDataSetChanged();
		}
	}
}
