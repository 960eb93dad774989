package com.elrotra.service;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.elrotra.model.SDKActionRecord;
import com.elrotra.util.AU;
import com.elrotra.util.JH;
import com.elrotra.util.SS;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SARS  extends BS{

	public SARS(Context context) {
		super(context);
	}
	/**
	 * 添加SDKActionRecord
	 * @param handler
	 * @param record
	 */
	public void AddSAR(Handler handler,SDKActionRecord record){
		record.setPbindkey(SS.PROJECTBINDKEY);
		record.setImei(AU.getIMEI(context));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("SAR",new String(Base64.encode(JH.toJSON(record).getBytes(),Base64.DEFAULT))));	
		this.getJsonObjectRequest(GetAPIUrl("AddSAR"), handler, params);
	}
}
