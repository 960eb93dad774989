package com.garbevan.horsebrowser.model;

import com.garbevan.horsebrowser.util.Util;

import java.io.Serializable;

/**
 * 下载文件实体
 * isComplete: "0" downloading, "1" done, "3" cancelled, "4" ad-wall row. install: "0" not
 * installed (PagerDownload checks it again), "1" installed.
 */
public class DownloadFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	private String url;

	private String path;

	private String size;

	private String install;

	private String icon;

	private String version;

	private String date;

	private String isComplete;

	public DownloadFile() {
	}

	/**
	 * A download that starts now: not complete, not installed.
	 */
	public DownloadFile(String name, String path, String url, String size) {
		this.name = name;
		this.path = path;
		this.url = url;
		this.size = size;
		this.isComplete = "0";
		this.install = "0";
		this.date = Util.getCurrentTime();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getPath() {
		return path;
	}

	public String getSize() {
		return size;
	}

	public String getInstall() {
		return install;
	}

	public String getIcon() {
		return icon;
	}

	public String getVersion() {
		return version;
	}

	public String getDate() {
		return date;
	}

	public String getIsComplete() {
		return isComplete;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setInstall(String install) {
		this.install = install;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIsComplete(String isComplete) {
		this.isComplete = isComplete;
	}
}
