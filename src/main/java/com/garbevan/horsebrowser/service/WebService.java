/*
 * Two static helpers POST a form-encoded body with a new DefaultHttpClient per call and return the
 * response body as text only for status 200. Any other status, or any exception (printed and
 * swallowed), yields null.
 */
package com.garbevan.horsebrowser.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class WebService {
	public static String GetResponse(String url) {
		String xml = null;
		HttpPost post = new HttpPost(url);
		try {
			// An empty UTF-8 form, so the POST carries no fields.
			post.setEntity(new UrlEncodedFormEntity(new ArrayList<NameValuePair>(), HTTP.UTF_8));
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				xml = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}

	public static String GetResponse(String url, List data) {
		String xml = null;
		HttpPost post = new HttpPost(url);
		try {
			if (data != null) {
				// With null data the POST is sent with no entity at all.
				post.setEntity(new UrlEncodedFormEntity(data, HTTP.UTF_8));
			}
			// 5000 ms limits connection setup only; this overload sets it and the one above does
			// not.
			post.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				xml = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}
}
