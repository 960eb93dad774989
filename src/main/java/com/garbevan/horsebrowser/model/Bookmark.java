package com.garbevan.horsebrowser.model;

import java.io.Serializable;

/**
 * 书签、历史记录、输入记录实体
 * type: 1 bookmark, 2 history, 3 folder, 4 input history. dId is the parent folder id, 0 at the
 * top level; time is Util.getCurrentTime() text. BookmarkDao reads the columns by these field
 * names.
 */
public class Bookmark implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int dId;

	private String urlName;

	private String url;

	private String icon;

	private String time;

	private int type;

	public int getId() {
		return id;
	}

	public int getdId() {
		return dId;
	}

	public String getUrlName() {
		return urlName;
	}

	public String getUrl() {
		return url;
	}

	public String getIcon() {
		return icon;
	}

	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setdId(int dId) {
		this.dId = dId;
	}

	public void setUrlName(String urlName) {
		this.urlName = urlName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}
}
