package com.garbevan.horsebrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.Bookmark;

import java.util.List;

/**
 * Earlier address bar entries (type 4): the text, with the icon the address bar shows for it
 * (icon "1" a web address, "2" a search).
 */
public class InputHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List list;

	public InputHistoryAdapter(Context con, List l) {
		inflater = LayoutInflater.from(con);
		list = l;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Bookmark getItem(int position) {
		return (Bookmark) list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(android.R.layout.simple_list_item_1,
					parent, false);
		TextView tv = (TextView) convertView;
		Bookmark b = getItem(position);
		tv.setText(b.getUrlName());
		tv.setCompoundDrawablesWithIntrinsicBounds("1".equals(b.getIcon())
				? R.drawable.icon_homepage : R.drawable.url, 0, 0, 0);
		return convertView;
	}
}
