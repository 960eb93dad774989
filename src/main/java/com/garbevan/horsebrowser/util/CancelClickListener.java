/*
 * Click handler that clears the shared update flag, so DownloadThread stops before it writes its
 * next chunk.
 */
package com.garbevan.horsebrowser.util;

import android.view.View;

class CancelClickListener implements Dialog.OnClickListener{
	final VersionUtil versionUtil;
	
	CancelClickListener(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void onClick(Dialog dia, View v) {
		versionUtil.update = false;
	}

}
