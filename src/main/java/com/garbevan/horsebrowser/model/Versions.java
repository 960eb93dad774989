/*
 * Holds one serializable version entry with its code and name, a level, English and Chinese
 * message fields, a path, a push time and a bind key. It has plain getters and setters only.
 */
package com.garbevan.horsebrowser.model;

import java.io.Serializable;
import java.sql.Date;

/**
 * 版本实体类
 */
public class Versions implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String id;
	
	/**
	 * level and vCode are Integer rather than int, so they stay null when unset and unboxing them
	 * without a check throws NullPointerException.
	 */
	private Integer level;
	
	private String messageCN;
	
	private String messageEN;
	
	private String path;
	
	/**
	 * This is the JDBC date type java.sql.Date, not java.util.Date, so callers must pass that
	 * subclass.
	 */
	private Date pushTime;
	
	private String pBindKey;
	
	private Integer vCode;
	
	private String vName;

	public String getId() {
		return id;
	}
	public Integer getLevel() {
		return level;
	}
	public String getMessageCN() {
		return messageCN;
	}
	public String getMessageEN() {
		return messageEN;
	}
	public String getPath() {
		return path;
	}
	public Date getPushTime() {
		return pushTime;
	}
	/**
	 * The accessor names keep the fields' lowercase first letter, giving getpBindKey, getvCode and
	 * getvName.
	 */
	public String getpBindKey() {
		return pBindKey;
	}
	public Integer getvCode() {
		return vCode;
	}
	public String getvName() {
		return vName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public void setMessageCN(String messageCN) {
		this.messageCN = messageCN;
	}
	public void setMessageEN(String messageEN) {
		this.messageEN = messageEN;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setPushTime(Date pushTime) {
		this.pushTime = pushTime;
	}
	public void setpBindKey(String pBindKey) {
		this.pBindKey = pBindKey;
	}
	public void setvCode(Integer vCode) {
		this.vCode = vCode;
	}
	public void setvName(String vName) {
		this.vName = vName;
	}
	
	
}
