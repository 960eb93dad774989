/*
 * Confirm action of the exit dialog: calls the activity's overridden finish, then ends the app by
 * killing its own process.
 */
package com.garbevan.horsebrowser;

import android.view.View;

import com.garbevan.horsebrowser.util.Dialog;

class ExitDialogListener implements Dialog.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Dialog dialog, View view) {
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
