/*
 * Click handler that records the acceptance before Update runs, so a later dismissal of the
 * version dialog is not treated as declined.
 */
package com.garbevan.horsebrowser.util;

import android.view.View;

class UpdateClickListener implements Dialog.OnClickListener{

	final VersionUtil versionUtil;
	
	UpdateClickListener(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void onClick(Dialog dia, View v) {
		versionUtil.isupdate = true;
		versionUtil.Update();
	}

}
