package com.elrotra.model;

import java.io.Serializable;

public class ARModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 未找到项目 E-01，错误编码
	 */
	public static final String ERROR_NO_FIND_PROJECT="E-01";
	/**
	 * 项目已停止 E-02
	 */
	public static final String ERROR_PROJECT_STOP="E-02";
	/**
	 * 参数错误 E-03
	 */
	public static final String ERROR_PARAMETER_NULL="E-03";
	/**
	 * 服务器执行错误  E-04
	 */
	public static final String ERROR_SERVICE="E-04";
	
	/**
	 * 请求结果;
	 */
	public static final String RESULT_OK="OK";
	public static final String RESULT_NULL="NULL";
	public static final String RESULT_ERROR="ERROR";
	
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
