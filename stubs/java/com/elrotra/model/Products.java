package com.elrotra.model;

import java.io.Serializable;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * the advertised product of GetAdvert; DLImage reads its picture path (relative to the server).
 */
public class Products implements Serializable {
	private static final long serialVersionUID = 1L;
	private String imgfile;

	public String getImgfile() {
		return imgfile;
	}
}
