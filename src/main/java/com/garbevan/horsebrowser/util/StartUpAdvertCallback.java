package com.garbevan.horsebrowser.util;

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
		try {
			json = new JSONObject(msg);
			imgUrl = new JSONObject(json.getString("reusltContent"))
					.getString("imgfile");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i("MainActivity", "result="+msg);
		StartUpAdDialog dialog = new StartUpAdDialog(startUpPage,App.getApp());
		dialog.showStartPage(imgUrl);
	}

}
