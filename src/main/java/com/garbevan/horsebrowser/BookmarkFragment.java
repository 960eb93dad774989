/*
 * Shows bookmark or history items in a ListView, loaded in pages of 20 from the DAO for the
 * activity's current folder and this fragment's type. notifyDataSetChanged reloads from page 1,
 * and scrolling to the last row appends the next page. Taps open folders inside the activity,
 * return a chosen URL to the caller, or toggle checkboxes in delete mode; a long press starts
 * delete mode.
 */
package com.garbevan.horsebrowser;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.garbevan.horsebrowser.adapter.BookmarkAdapter;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BookmarkFragment extends Fragment implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private DBBMHistory bookMarkDao;
	private ListView lv;
	private BookmarkAdapter adapter;
	/**
	 * Comes from the "type" argument and is kept across recreation through onSaveInstanceState.
	 */
	private int type;
	private int pageIndex;
	private Vibrator mVibrator;

	private BookmarkActivity getBookmarkActivity() {
		return (BookmarkActivity) getActivity();
	}

	private ListView getListView() {
		lv = new ListView(getActivity());
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lv.setLayoutParams(lp);
		lv.setDivider(new ColorDrawable(Util.ConvertColorToInt("CCCCCC")));
		lv.setDividerHeight(Util.dip2px(this.getActivity(),0.5f));
		lv.setAdapter(this.adapter);
		lv.setOnItemClickListener(this);
		lv.setOnItemLongClickListener(this);
		lv.setOnScrollListener(this);
		return lv;
	}

	private List queryData() {
		List infoList = bookMarkDao.queryBMHistory(getBookmarkActivity().getCurFile(), type, pageIndex,
				20);
		// pageIndex starts at 1 and advances only after a full page, e.g. 45 rows load as 20
		// (index becomes 2), 20 (index 3), then 5, which leaves the index at 3.
		if (infoList.size() >= 20) {
			pageIndex++;
		}
		return infoList;
	}

	public BookmarkAdapter getAdapter() {
		return adapter;
	}

	public void notifyDataSetChanged() {
		// Resets paging so the reload starts from the first page and replaces the adapter's data
		// instead of appending.
		pageIndex = 1;
		adapter.setData((ArrayList<Bookmark>) queryData());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (savedInstanceState != null) {
			type = savedInstanceState.getInt("type");
		} else {
			type = bundle.getInt("type");
		}
		pageIndex = 1;
		mVibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		bookMarkDao = new DBBMHistory(getActivity());
		// queryData already needs getActivity() to be a BookmarkActivity, since it reads the
		// current folder from it.
		adapter = new BookmarkAdapter(this.getActivity(), queryData());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return this.getListView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Bookmark info = adapter.getItem(position);
		if (adapter.isOperateDel()) {
			CheckBox cb = (CheckBox) view.findViewById(R.id.labelcontent_checkbox);
			if (cb.isChecked()) {
				cb.setChecked(false);
			} else {
				cb.setChecked(true);
			}
		} else {
			// 类型3为文件夹
			if (info.getType() == 3) {
				BookmarkActivity activity = (BookmarkActivity) getActivity();
				// Order matters: setCurFile saves the old title before it is replaced, and curFile
				// must be set before the lists reload.
				activity.setCurFile(info.getId());
				activity.openOrCloseFloder(true);
				this.notifyDataSetChanged();
				activity.setButtomAndTitleText(3, info.getUrlName());
			} else {
				Intent intent = new Intent();
				intent.putExtra("url", info.getUrl());
				// Hands the URL back to the calling activity with result code 1 and closes the
				// manager.
				getActivity().setResult(1, intent);
				getActivity().finish();
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
		if (!adapter.isOperateDel()) {
			// Vibrates for 800 ms and enters delete mode once; long presses while already deleting
			// do nothing.
			mVibrator.vibrate(800);
			adapter.setOperateDel(true);
			((BookmarkActivity) getActivity()).setHideBackBtn(true);
		}
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("type", type);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			adapter.addData((ArrayList<Bookmark>) queryData());
		}
	}
}
