/*
 * Performs one blocking GET and passes the body, an error message or null to the callback, which
 * runs on the worker thread.
 */
package com.garbevan.horsebrowser.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class SimpleHttpTask implements Runnable {
	private final String url;
	private final ResultCallBack callBack;
	
	SimpleHttpTask(String url, ResultCallBack callBack){
		this.url = url;
		this.callBack = callBack;
	}
	
	@Override
	public void run() {
		HttpClient httpClient =new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		// Stays null for any status other than 200, for example a 404.
		String msg = null;
		try {
			HttpResponse response = httpClient.execute(httpGet);
			if(response.getStatusLine().getStatusCode() == 200){
				msg = EntityUtils.toString(response.getEntity());
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Falls back to toString, so an IO failure never reports null.
			msg = e.getMessage() != null ? e.getMessage() : e.toString();
		}finally{
			// Aborting releases the connection whether or not the body was read.
			httpGet.abort();
			// 每次请求只回调一次；出现非IO异常时结果为null
			if(callBack!=null){
				callBack.result(msg);
			}
		}
		
	}

}
