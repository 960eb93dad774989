/*
 * Plain holder of a file name and two int ids. Unlike the other models, it is not Serializable.
 * Its accessors getdId and getpId follow the fields' lowercase-first names.
 */
package com.garbevan.horsebrowser.model;

/**
 * 文件B/S目录实体
 */

public class FileDirectory {
	
	private String fileName;
	
	private int pId;
	
	private int dId;
	
	public String getFileName() {
		return fileName;
	}
	public int getdId() {
		return dId;
	}
	public int getpId() {
		return pId;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setdId(int dId) {
		this.dId = dId;
	}
	public void setpId(int pId) {
		this.pId = pId;
	}

}
