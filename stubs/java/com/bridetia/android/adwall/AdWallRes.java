package com.bridetia.android.adwall;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the layout and view ids of the ad wall.
 */
public class AdWallRes {
	final int layout;
	final int layoutId;
	final int gridId;
	final AdWallItemRes itemRes;

	public AdWallRes(int layout, int layoutId, int gridId, AdWallItemRes itemRes) {
		this.layout = layout;
		this.layoutId = layoutId;
		this.gridId = gridId;
		this.itemRes = itemRes;
	}
}
