/*
 * Counts off the splash ad on a background thread, one second per tick until the count equals
 * ad_maxtime, then posts message 2343 to the activity's handler.
 */
package com.garbevan.horsebrowser;

class AdCountdownThread extends Thread {
	final MainActivity activity;

	AdCountdownThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			int i = 0;// 记录倒计时时间
			while (i != activity.ad_maxtime) {
				Thread.sleep(1000);// 1秒=1000毫秒
				i++;
			}
			// 发送完成闪屏信息，结束计时
			activity.handler.sendEmptyMessage(2343);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
