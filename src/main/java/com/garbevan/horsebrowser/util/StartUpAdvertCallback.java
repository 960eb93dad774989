package com.garbevan.horsebrowser.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garbevan.horsebrowser.app.App;

import org.json.JSONException;
import org.json.JSONObject;

class StartUpAdvertCallback implements ResultCallBack{

	final StartUpPage startUpPage;
	
	StartUpAdvertCallback(StartUpPage startUpPage){
		this.startUpPage = startUpPage;
	}
	
	@Override
	public void result(String msg) {
		JSONObject json = null;
		String imgUrl = null;
		// A failed request gives no message, and then no advert is shown.
		if (msg == null)
			return;
		try {
			json = new JSONObject(msg);
			imgUrl = new JSONObject(json.getString("reusltContent"))
					.getString("imgfile");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		Log.i("MainActivity", "result="+msg);
		final String path = imgUrl;
		// The request ends on a worker thread; the dialog's views belong to the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				StartUpAdDialog dialog = new StartUpAdDialog(startUpPage,App.getApp());
				dialog.showStartPage(path);
			}
		});
	}

}
