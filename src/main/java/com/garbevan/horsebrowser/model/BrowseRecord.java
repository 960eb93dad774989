/*
 * Holds one serializable browse record: a timestamp, its contents, the device and package keys,
 * and two int ids. It has only plain getters and setters.
 */
package com.garbevan.horsebrowser.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 浏览记录实体
 */
public class BrowseRecord implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The setter stores the caller's Date reference, so later changes to that Date object show
	 * through getAddtime.
	 */
	private Date addtime;
	
	private String contents;
	
	private String imei;
	
	private String packid;
	
	private String pbindkey;
	
	/**
	 * pid and type default to 0 when never set.
	 */
	private int pid;
	
	private int type;

	public Date getAddtime() {
		return addtime;
	}

	public String getContents() {
		return contents;
	}

	public String getImei() {
		return imei;
	}

	public String getPackid() {
		return packid;
	}

	public String getPbindkey() {
		return pbindkey;
	}

	public int getPid() {
		return pid;
	}

	public int getType() {
		return type;
	}

	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setPackid(String packid) {
		this.packid = packid;
	}

	public void setPbindkey(String pbindkey) {
		this.pbindkey = pbindkey;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setType(int type) {
		this.type = type;
	}
}
