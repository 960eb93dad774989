/*
 * Reacts on the activity's thread to message 2343 from AdCountdownThread by sliding out and hiding
 * the ad layout. It then sets up a WU instance, starts VersionUtil and records an activation. Any
 * other message code only reaches the base handler.
 */
package com.garbevan.horsebrowser;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.garbevan.horsebrowser.service.ActivatesService;
import com.garbevan.horsebrowser.util.AppUtils;
import com.garbevan.horsebrowser.util.VersionUtil;
import com.elrotra.WU;

class AdTimerHandler extends Handler {
	final MainActivity activity;
	AdTimerHandler(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2343:
			activity.layout_ad.setAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.landing_right_out));
			activity.layout_ad.setVisibility(View.GONE);
			// 设置包
			WU mwu = new WU();
			// The raw resource must hold a plain integer, or parseInt throws NumberFormatException
			// out of handleMessage.
			int packId = Integer.parseInt(AppUtils.getRawFileContent(activity,
					R.raw.p));
			mwu.setPackId(packId);
			mwu.init(activity.getApplicationContext());

			new VersionUtil(activity, activity, null).start();

			new ActivatesService(activity).AddActivates(null);

			break;

		}
		super.handleMessage(msg);
	}
}
