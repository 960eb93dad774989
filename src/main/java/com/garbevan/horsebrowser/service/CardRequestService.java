/*
 * Sends a product-list request: packs the stored bind key, the given version and the language as
 * form pairs and passes them with the caller's handler to the inherited getJsonObjectRequest for
 * the "GetDDlProduct" endpoint.
 */
package com.garbevan.horsebrowser.service;

import android.content.Context;
import android.os.Handler;

import com.garbevan.horsebrowser.util.StaticSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CardRequestService extends BaseService {
	public CardRequestService(Context context) {
		super(context);
	}

	public void GetCardData(Handler handler,String lan, String version) {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("PBindKey", StaticSettings.getKey()));
		values.add(new BasicNameValuePair("version", version));
		values.add(new BasicNameValuePair("language", lan));

		getJsonObjectRequest(GetAPIUrl("GetDDlProduct"), handler, values);
	}
}
