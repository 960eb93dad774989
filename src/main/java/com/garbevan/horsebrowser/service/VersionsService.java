/*
 * Asks the server for a newer app version: posts the bind key, the installed version code as
 * decimal text and the raw pagekey content to "GetNewVersion" through the inherited
 * getJsonObjectRequest, with the caller's handler.
 */
package com.garbevan.horsebrowser.service;

import android.content.Context;
import android.os.Handler;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.util.AppUtils;
import com.garbevan.horsebrowser.util.StaticSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * app版本管理
 * 
 * 
 */
public class VersionsService extends BaseService {
	public VersionsService(Context context) {
		super(context);
	}

	public void GetNewVersions(Handler handler) {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("PBindKey", StaticSettings.getKey()));
		values.add(new BasicNameValuePair("VCode", AppUtils
				.getVersionCode(context) + ""));
		// pagekey goes out as raw text here, while MARService parses it to an int first.
		values.add(new BasicNameValuePair("PackId", AppUtils
				.getRawFileContent(context, R.raw.pagekey)));
		getJsonObjectRequest(GetAPIUrl("GetNewVersion"), handler, values);
	}
}
