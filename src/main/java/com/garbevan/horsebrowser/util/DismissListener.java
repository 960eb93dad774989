/*
 * When the version dialog closes and no update was accepted, this finishes the activity at level
 * 1, or else reports GETVERSION_FALSE to the caller's handler if there is one.
 */
package com.garbevan.horsebrowser.util;

class DismissListener implements Dialog.OnDismissListener{

	final VersionUtil versionUtil;
	
	DismissListener(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void onDismiss() {
		// A null level fails this test and takes the else branch.
		if(Integer.valueOf(1).equals(versionUtil.ver.getLevel())){
			   if(!versionUtil.isupdate)
				   versionUtil.activity.finish();
		   }else{
			   if(!versionUtil.isupdate){
				   if(versionUtil.handler != null)
					   versionUtil.handler.sendEmptyMessage(VersionUtil.GETVERSION_FALSE);
			   }
		   }
	}

}
