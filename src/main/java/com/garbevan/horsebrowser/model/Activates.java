/*
 * Holds device and package attributes for an activation as plain serializable fields. It has
 * getters and setters only, with no validation and no derived values. Height, width and memory are
 * kept as Strings, while type and vcode are ints.
 */
package com.garbevan.horsebrowser.model;

import java.io.Serializable;

/**
 * 激活实体类
 */
public class Activates implements Serializable {
	
	/**
	 * A fixed value keeps serialized instances readable across builds as long as the fields stay
	 * the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every String field starts as null until its setter is called.
	 */
	private String brand;
	
	private String height;
	
	private String imei;
	
	private String imsi;
	
	private String mac;
	
	private String memory;
	
	private String model;
	
	private String packid;
	
	private String pbindkey;
	
	private String phone;
	
	private String ssdk;
	
	private String sversion;
	
	/**
	 * type and vcode start at 0 when never set, so an unset value cannot be told apart from an
	 * explicit zero.
	 */
	private int  type;
	
	private int  vcode;
	
	private String width;

	public String getBrand() {
		return brand;
	}

	public String getHeight() {
		return height;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getMac() {
		return mac;
	}

	public String getMemory() {
		return memory;
	}

	public String getModel() {
		return model;
	}

	public String getPackid() {
		return packid;
	}

	public String getPbindkey() {
		return pbindkey;
	}

	public String getPhone() {
		return phone;
	}

	public String getSsdk() {
		return ssdk;
	}

	public String getSversion() {
		return sversion;
	}

	public int getType() {
		return type;
	}

	public int getVcode() {
		return vcode;
	}

	public String getWidth() {
		return width;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMemory(String memory) {
		this.memory = memory;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setPackid(String packid) {
		this.packid = packid;
	}

	public void setPbindkey(String pbindkey) {
		this.pbindkey = pbindkey;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSsdk(String ssdk) {
		this.ssdk = ssdk;
	}

	public void setSversion(String sversion) {
		this.sversion = sversion;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVcode(int vcode) {
		this.vcode = vcode;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
