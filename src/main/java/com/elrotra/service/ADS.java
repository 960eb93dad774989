package com.elrotra.service;

import android.content.Context;
import android.os.Handler;

import com.elrotra.util.AU;
import com.elrotra.util.SS;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ADS extends BS {

	public ADS(Context context) {
		super(context);
	}
	/**
	 * 获取广告
	 * @param handler
	 * @param packages
	 * @param channels
	 * @param packId
	 * @param language
	 */
	public void GetNewVersions(Handler handler,String packages,String channels,int packId,String language){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("PBindKey", SS.PROJECTBINDKEY));
		params.add(new BasicNameValuePair("packages", packages));
		params.add(new BasicNameValuePair("channels", channels));
		params.add(new BasicNameValuePair("imei", AU.getIMEI(context)));
		params.add(new BasicNameValuePair("imsi", AU.getIMSI(context)));
		params.add(new BasicNameValuePair("packid", packId+""));
		params.add(new BasicNameValuePair("language",language));
		this.getJsonObjectRequest(GetAPIUrl("GetAdvert"), handler, params);
	}

}
