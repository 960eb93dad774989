/*
 * Receives the single outcome of one SimpleHttpTask request.
 */
package com.garbevan.horsebrowser.util;

interface ResultCallBack {
	//返回响应内容；IO异常时为异常信息，状态码非200或其他异常时为null
	void result(String msg);
}
