package com.garbevan.horsebrowser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garbevan.horsebrowser.tree.model.Node;
import com.garbevan.horsebrowser.tree.model.TreeListViewAdapter;

import java.util.List;

/**
 * Folder tree rows: the folder name; TreeListViewAdapter indents it by level.
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

	public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas,
			int defaultExpandLevel) throws IllegalAccessException {
		super(mTree, context, datas, defaultExpandLevel);
	}

	@Override
	public View getConvertView(Node node, int position, View convertView,
			ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(
					android.R.layout.simple_list_item_1, parent, false);
		((TextView) convertView).setText(node.getName());
		return convertView;
	}
}
