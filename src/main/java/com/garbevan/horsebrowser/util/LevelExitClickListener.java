/*
 * Click handler that finishes the activity only when the version level equals 1; any other level,
 * or a null level, does nothing.
 */
package com.garbevan.horsebrowser.util;

import android.view.View;

class LevelExitClickListener implements Dialog.OnClickListener{

	final VersionUtil versionUtil;
	
	LevelExitClickListener(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void onClick(Dialog dia, View v) {
		if(Integer.valueOf(1).equals(versionUtil.ver.getLevel())){
			   versionUtil.activity.finish();
		   }
	}

}
