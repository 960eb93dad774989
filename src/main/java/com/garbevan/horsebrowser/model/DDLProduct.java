/*
 * Holds one serializable product entry with a name, a language, image and target URLs, type fields
 * and an add time. It exposes plain getters and setters, plus a toString for logging.
 */
package com.garbevan.horsebrowser.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 具体文档或文件实体
 */
public class DDLProduct implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The setter keeps the caller's Date reference rather than a copy, so changes to that object
	 * are seen here.
	 */
	private Date addTime;
	
	private String advertiseimgUrl;
	
	private String bannerimgUrl;
	
	/**
	 * id and typeId default to 0 when never set, so zero and unset look the same.
	 */
	private int id;
	
	private String language;
	
	private String logoimgUrl;
	
	private String name;
	
	private String productType;
	
	private String type;
	
	private int typeId;
	
	private String url;

	public Date getAddTime() {
		return addTime;
	}

	public String getAdvertiseimgUrl() {
		return advertiseimgUrl;
	}

	public String getBannerimgUrl() {
		return bannerimgUrl;
	}

	public int getId() {
		return id;
	}

	public String getLanguage() {
		return language;
	}

	public String getLogoimgUrl() {
		return logoimgUrl;
	}

	public String getName() {
		return name;
	}

	public String getProductType() {
		return productType;
	}

	public String getType() {
		return type;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getUrl() {
		return url;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public void setAdvertiseimgUrl(String advertiseimgUrl) {
		this.advertiseimgUrl = advertiseimgUrl;
	}

	public void setBannerimgUrl(String bannerimgUrl) {
		this.bannerimgUrl = bannerimgUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLogoimgUrl(String logoimgUrl) {
		this.logoimgUrl = logoimgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Lists every field except language, in an order that differs from the declarations. A null
	 * field prints as "null", and addTime uses Date's own toString.
	 */
	@Override
	public String toString() {
		return "DDLProduct [name=" + name + ", logoimgUrl=" + logoimgUrl + ", bannerimgUrl=" + bannerimgUrl
				+ ", type=" + type + ", typeId=" + typeId + ", addTime=" + addTime + ", productType=" + productType
				+ ", url=" + url + ", id=" + id + ", advertiseimgUrl=" + advertiseimgUrl + "]";
	}
	
}
