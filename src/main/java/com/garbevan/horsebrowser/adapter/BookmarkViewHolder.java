/*
 * Caches one bookmark row's child views so BookmarkAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.garbevan.horsebrowser.adapter;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class BookmarkViewHolder {
	TextView urlName;
	TextView url;
	TextView date;
	ImageView iocn;
	ImageView forward;
	CheckBox cb;
	FrameLayout fl;
}
