/*
 * Carries a result code and a content string as a serializable pair. The constants hold the OK,
 * ERROR and NULL results and the E-01 to E-04 error codes that callers can store in resultCode.
 */
package com.garbevan.horsebrowser.model;

import java.io.Serializable;

/**
 * model类
 */
public class ARModel implements Serializable {
	/**
	 * A fixed value keeps the serialized form readable while the fields stay unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String RESULT_OK = "OK";
	public static final String RESULT_ERROR = "ERROR";
	public static final String RESULT_NULL = "NULL";
	
	public static final String ERROR_NO_FIND_PROJECT = "E-01";//未找到项目
	public static final String ERROR_PROJECT_STOP = "E-02";//项目已停用
	public static final String ERROR_PARAMETER_NULL = "E-03";//请求参数为空
	public static final String ERROR_SERVICE = "E-04";//服务异常
	
	private String resultCode;
	private String reusltContent;
	
	public String getResultCode() {
		return resultCode;
	}
	public String getReusltContent() {
		return reusltContent;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setReusltContent(String reusltContent) {
		this.reusltContent = reusltContent;
	}
	
}
