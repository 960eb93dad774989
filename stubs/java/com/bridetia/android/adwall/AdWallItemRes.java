package com.bridetia.android.adwall;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the layout and view ids of one ad-wall row.
 */
public class AdWallItemRes {
	final int layout;
	final int titleId;
	final int descId;
	final int iconId;

	public AdWallItemRes(int layout, int titleId, int descId, int iconId) {
		this.layout = layout;
		this.titleId = titleId;
		this.descId = descId;
		this.iconId = iconId;
	}
}
