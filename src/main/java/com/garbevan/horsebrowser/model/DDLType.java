/*
 * Holds a serializable category with a name, an ordering number, two ids and two raw lists, one of
 * which has DDLProduct in its name. It has plain accessors and a toString.
 */
package com.garbevan.horsebrowser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文档或文件所属类目实体
 */
public class DDLType implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1192597644298398816L;
	
	private String typeName;
	
	private int indexNum;
	
	/**
	 * Both lists are raw, so their element types are not checked. The setters store the caller's
	 * list object, so changes through either reference are shared. For serialization to succeed,
	 * the list and its elements must be serializable.
	 */
	private List ddlProductList;
	
	private List headList;
	
	private int id;
	
	private int keyId;

	public List getDdlProductList() {
		return ddlProductList;
	}

	public List getHeadList() {
		return headList;
	}

	public int getId() {
		return id;
	}

	public int getIndexNum() {
		return indexNum;
	}

	public int getKeyId() {
		return keyId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setDdlProductList(List ddlProductList) {
		this.ddlProductList = ddlProductList;
	}

	public void setHeadList(List headList) {
		this.headList = headList;
	}
	
	/**
	 * Printing the lists calls toString on every element, so the output grows with the list sizes.
	 */
	@Override
	public String toString() {
		return "DDLType [typeName=" + typeName + ", indexNum=" + indexNum+ ", ddlProductList=" + ddlProductList
				+ ", headList=" + headList + ", id=" + id + ", keyId=" + keyId + "]";
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIndexNum(int indexNum) {
		this.indexNum = indexNum;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
