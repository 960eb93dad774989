/*
 * Runs one GET through SimpleHttpTask on AsyncTask's default executor and returns at once.
 */
package com.garbevan.horsebrowser.util;

import android.os.AsyncTask;

public class SimpleHttp {
	public static void request(String url,ResultCallBack callBack){
		AsyncTask.execute(new SimpleHttpTask(url, callBack));
	}
}
