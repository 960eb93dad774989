package com.garbevan.horsebrowser.service;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.BrowseRecord;
import com.garbevan.horsebrowser.util.AppUtils;
import com.garbevan.horsebrowser.util.JSONHelper;
import com.garbevan.horsebrowser.util.StaticSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 浏览记录
 */
public class BrowseRecordService extends BaseService {
	public BrowseRecordService(Context context) {
		super(context);
	}

	/**
	 * Posts a browse record (type 1: a page was opened, contents its URL) to "AddBrowseRecord" as
	 * Base64 JSON in the form field "BrowseRecord", the way MARService posts its record. The
	 * handler, when given, gets the reply.
	 */
	public void AddBrowseRecord(int type, String contents, Handler handler) {
		BrowseRecord br = new BrowseRecord();
		br.setType(type);
		br.setContents(contents);
		br.setAddtime(new Date());
		br.setImei(AppUtils.getIMEI(context));
		br.setPackid(AppUtils.getRawFileContent(context, R.raw.pagekey));
		br.setPbindkey(StaticSettings.getKey());
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("BrowseRecord", new String(Base64.encode(
				JSONHelper.toJSON(br).getBytes(), Base64.DEFAULT))));
		getJsonObjectRequest(GetAPIUrl("AddBrowseRecord"), handler, values);
	}
}
