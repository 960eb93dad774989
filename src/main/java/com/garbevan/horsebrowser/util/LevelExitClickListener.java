package com.garbevan.horsebrowser.util;

import android.view.View;

class LevelExitClickListener implements Dialog.OnClickListener{

	final VersionUtil versionUtil;
	
	LevelExitClickListener(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void onClick(Dialog dia, View v) {
		if(versionUtil.ver.getLevel().equals("1")){
			   versionUtil.activity.finish();
		   }
	}

}
