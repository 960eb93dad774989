/*
 * Reports a module action from a new thread: it fills a ModuleActionRecord with IMEI, IMSI,
 * version code, bind key, the pagekey resource and the caller's ids. It then serializes the record
 * to JSON, Base64-encodes it and posts it as the "MAR" field to "AddMAR", without reading the
 * response.
 */
package com.garbevan.horsebrowser.service;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.garbevan.entity.ModuleActionRecord;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.util.AppUtils;
import com.garbevan.horsebrowser.util.JSONHelper;
import com.garbevan.horsebrowser.util.StaticSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MARService extends BaseService {
	public MARService(Context context) {
		super(context);
	}

	public void AddMAR(Handler handler, final int proid,
			final int type, final int typeid) {
		new Thread() {
			@Override
			public void run() {
				ModuleActionRecord mar = new ModuleActionRecord();
				// If the pagekey resource is missing or not an integer, the exception is swallowed
				// and packid keeps its default.
				try {
					mar.setPackid(Integer.parseInt(AppUtils
							.getRawFileContent(context, R.raw.pagekey)));
				} catch (Exception e) {
				}
				
				mar.setImei(AppUtils.getIMEI(context));
				mar.setImsi(AppUtils.getIMSI(context));
				mar.setVcode(AppUtils.getVersionCode(context));
				mar.setPbindkey(StaticSettings.getKey());
				mar.setProid(proid);
				mar.setType(type);
				mar.setTypeid(typeid);
				List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
				values.add(new BasicNameValuePair("MAR", new String(Base64
						.encode(JSONHelper.toJSON(mar).getBytes(),
								Base64.DEFAULT))));

				WebService.GetResponse(GetAPIUrl("AddMAR"), values);
			}
		}.start();
	}
}
