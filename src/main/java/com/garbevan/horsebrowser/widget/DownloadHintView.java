package com.garbevan.horsebrowser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Download folder chooser: the folder shown and its subfolders. A tap on a subfolder enters it, the
 * ".." row goes up one level (not above the first path segment, the storage root).
 */
public class DownloadHintView extends LinearLayout {

	private static final String UP = "..";

	/**
	 * The shown folder, as segments to join: [storage root, "/Download/", "name/", ...].
	 */
	private List<String> data = new ArrayList<String>();
	private TextView pathTv;
	private ArrayAdapter<String> adapter;

	public DownloadHintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pathTv = new TextView(context);
		int p = (int) (10 * getResources().getDisplayMetrics().density);
		pathTv.setPadding(p, p, p, p);
		addView(pathTv, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		ListView lv = new ListView(context);
		adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String name = adapter.getItem(position);
				if (UP.equals(name))
					data.remove(data.size() - 1);
				else
					data.add(name + "/");
				show();
			}
		});
		addView(lv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Opens the chooser at the folder the segments name.
	 */
	public void setData(List<String> data) {
		this.data = data;
		show();
	}

	public String getDir() {
		StringBuilder sb = new StringBuilder();
		for (String s : data)
			sb.append(s);
		return sb.toString();
	}

	/**
	 * Back while the chooser is on screen closes it: true tells the dialog to go back to its main
	 * view and consume the key. False when the chooser is hidden, so the key goes on as usual.
	 */
	public boolean onBackPress() {
		return isShown();
	}

	private void show() {
		String dir = getDir();
		pathTv.setText(dir);
		List<String> names = new ArrayList<String>();
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory() && !f.isHidden())
					names.add(f.getName());
			}
		}
		Collections.sort(names);
		if (data.size() > 1)
			names.add(0, UP);
		adapter.clear();
		adapter.addAll(names);
	}
}
