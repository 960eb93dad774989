package com.elrotra.model;

import java.io.Serializable;

public class SDKActionRecord implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String id;
	private String pbindkey;
	private String imei;
	private int proid;
	private int type;
	private String channlekey;
	private int packid;
	public String getChannlekey() {
		return channlekey;
	}
	public String getId() {
		return id;
	}
	public String getImei() {
		return imei;
	}
	public int getPackid() {
		return packid;
	}
	public String getPbindkey() {
		return pbindkey;
	}
	public int getProid() {
		return proid;
	}
	public int getType() {
		return type;
	}
	public void setChannlekey(String channlekey) {
		this.channlekey = channlekey;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setPackid(int packid) {
		this.packid = packid;
	}
	public void setPbindkey(String pbindkey) {
		this.pbindkey = pbindkey;
	}
	public void setProid(int proid) {
		this.proid = proid;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
