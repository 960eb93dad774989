/*
 * Confirm handler for the rename dialog: an empty name shows a toast, otherwise the given folder
 * is renamed by its id, the visible list reloads, and delete mode ends, which also restores the
 * back button and tab text.
 */
package com.garbevan.horsebrowser;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.Dialog;

/**
 * 提交监听器
 */
class RenameFolderListener implements Dialog.OnClickListener {
	final BookmarkActivity activity;
	private final EditText inputEt;
	private final Bookmark bookmark;

	RenameFolderListener(BookmarkActivity activity, EditText et,Bookmark bookmark) {
		this.activity = activity;
		this.inputEt = et;
		this.bookmark = bookmark;
	}

	public void onClick(Dialog dialog, View customView) {
		String name = inputEt.getText().toString();
		if (TextUtils.isEmpty(name)) {
			activity.toast(R.string.bookmark_no_name);
		} else {
			activity.bookMarkDao.renameFolder(bookmark.getId()+"", name);
			activity.getCurShowFagment().notifyDataSetChanged();
			activity.setHideBackBtn(false);
		}
	}
}
