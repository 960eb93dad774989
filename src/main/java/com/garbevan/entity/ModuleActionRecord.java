/*
 * Serializable data holder for one module action record: phone identifiers (imei, imsi), package
 * id, channel key, product id and category ids, an action type code and a version code, each set
 * and read only through plain getters and setters with no checks.
 */
package com.garbevan.entity;

import java.io.Serializable;

/**
 * 模块动作表
 * 
 * 
 */
public class ModuleActionRecord implements Serializable {
	/**
	 * A fixed id of 1 keeps serialized records readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;// 序列化id

	private String imei; // 手机imei
	private String imsi; // 手机imsi
	private int packid;  //包id
	private String pbindkey; //渠道号
	private int pid;   //产品id
	private int proid;  //产品分类
	private int type;   //模块操作标识
	private int typeid;  //产品分类id
	private int vcode; //版本号

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public int getPackid() {
		return packid;
	}

	public String getPbindkey() {
		return pbindkey;
	}

	public int getPid() {
		return pid;
	}

	public int getProid() {
		return proid;
	}

	public int getType() {
		return type;
	}

	public int getTypeid() {
		return typeid;
	}

	public int getVcode() {
		return vcode;
	}

	/**
	 * Every setter stores the argument as given, so string fields can hold null.
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setPackid(int packid) {
		this.packid = packid;
	}

	public void setPbindkey(String pbindkey) {
		this.pbindkey = pbindkey;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setProid(int proid) {
		this.proid = proid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public void setVcode(int vcode) {
		this.vcode = vcode;
	}

}
