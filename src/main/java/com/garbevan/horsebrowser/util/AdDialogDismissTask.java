/*
 * Delayed task that takes the advert overlay off screen and clears its references, and does
 * nothing if the overlay is already cleared.
 */
package com.garbevan.horsebrowser.util;

class AdDialogDismissTask implements Runnable{

	final StartUpAdDialog adDialog;
	
	AdDialogDismissTask(StartUpAdDialog adDialog){
		this.adDialog = adDialog;
	}
	
	@Override
	public void run() {
		if(adDialog.mView != null){
			adDialog.closePopupWindow();
			adDialog.distory();
		}
	}

}
