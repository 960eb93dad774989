/*
 * Backs a list of bookmark, history, file and date-header rows held as Bookmark objects, and
 * tracks which rows the user ticks while delete mode is on. setData replaces the backing list and
 * addData appends to it, skipping entries whose id and type are already held; both refresh the
 * list. getView picks the row's look from the item's type, and in delete mode shows a checkbox
 * whose listener adds the tagged Bookmark to selectList or removes it. setOperateDel switches the
 * mode and clears selectList, and getOperateDelData hands that selection to the caller.
 */
package com.garbevan.horsebrowser.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 标签的adapter
 */
public class BookmarkAdapter extends BaseAdapter implements Serializable {

	private static final long serialVersionUID = -3740820698818551619L;
	/**
	 * When true, getView shows checkboxes and gives file rows their delete-mode button; it changes
	 * only through setOperateDel, which also clears the selection.
	 */
	private boolean isOperateDel;// 是否操作删除

	/**
	 * Backing list; setData stores the caller's own list here rather than a copy, so later changes
	 * to that list show up after a refresh.
	 */
	private ArrayList bookMarks = new ArrayList();
	/**
	 * Bookmarks ticked in delete mode, filled by the checkbox listener and returned as is by
	 * getOperateDelData.
	 */
	ArrayList selectList = new ArrayList();
	private Resources res;
	/**
	 * Row kinds compared with Bookmark.getType(); getItemViewType draws a stored type of 0 as
	 * TYPE_BOOKMARK.
	 */
	private static final int TYPE_BOOKMARK = 1;
	private static final int TYPE_HOSTORY = 2;
	private static final int TYPE_FILE = 3;
	private static final int TYPE_DATE = 4;
	private LayoutInflater inflater;

	/**
	 * The list must be an ArrayList or null, since it is cast before being stored.
	 */
	public BookmarkAdapter(Context con, List l) {
		inflater = LayoutInflater.from(con);
		res = con.getResources();
		setData((ArrayList) l);
	}

	public void addData(ArrayList l) {
		if (l != null) {
			l.trimToSize();
			// 如果有重复的就删除
			for (Bookmark bm : (ArrayList<Bookmark>) bookMarks) {
				for (Bookmark tagrt : (ArrayList<Bookmark>) l) {
					if (bm.getId() == tagrt.getId()
							&& bm.getType() == tagrt.getType()) {
						l.remove(tagrt);
						// Leaving the inner loop right after the removal stops the for-each from
						// stepping its iterator over the changed list, which would throw
						// ConcurrentModificationException.
						break;
					}
				}
			}
			bookMarks.addAll(l);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return bookMarks.size();
	}

	@Override
	public Bookmark getItem(int position) {
		return (Bookmark) bookMarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever setData or addData changes the
		// list.
		return position;
	}

	// 类型取值为1到4，数量需覆盖最大的类型值
	@Override
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		int type = ((Bookmark) bookMarks.get(position)).getType();
		// Items stored with type 0 use the bookmark layout and share its recycled rows.
		if (type == 0) {
			type = TYPE_BOOKMARK;
		}
		return type;
	}

	public List getOperateDelData() {
		// Returns the live list, not a copy, so it changes as boxes are ticked and is emptied by
		// setOperateDel.
		return selectList;
	}

	// 勾选的监听事件
	CheckBox.OnCheckedChangeListener mOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				// The checkbox's tag is the Bookmark set for its row in getView, so ticking
				// records that exact item.
				selectList.add((Bookmark) buttonView.getTag());
			} else {
				selectList.remove(buttonView.getTag());
			}
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView only hands back a convertView made for the same view type, so each case below
		// sets up the fields its own type uses.
		int type = getItemViewType(position);
		BookmarkViewHolder holder = null;
		// First use of a row: inflate it and keep its child views in a holder on the view's tag,
		// so later binds skip findViewById.
		if (convertView == null) {
			holder = new BookmarkViewHolder();
			convertView = inflater.inflate(R.layout.bookmark_item, null);
			holder.forward = (ImageView) convertView.findViewById(R.id.to);
			holder.url = (TextView) convertView.findViewById(R.id.urlforshow);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.urlName = (TextView) convertView.findViewById(R.id.urlname);
			holder.iocn = (ImageView) convertView
					.findViewById(R.id.websiteicon);
			holder.cb = (CheckBox) convertView
					.findViewById(R.id.labelcontent_checkbox);
			holder.fl = (FrameLayout) convertView.findViewById(R.id.area);
			convertView.setTag(holder);
		} else {
			holder = (BookmarkViewHolder) convertView.getTag();
		}

		Bookmark b = (Bookmark) bookMarks.get(position);
		// The checkbox starts hidden and is shown again below only in delete mode.
		holder.cb.setVisibility(View.GONE);
		switch (type) {
		case TYPE_BOOKMARK:
			holder.iocn.setBackgroundResource(R.drawable.bookmark_item_icon);
			if (TextUtils.isEmpty(b.getUrlName())) {
				holder.urlName.setText("" + b.getUrl());
			} else {
				holder.urlName.setText("" + b.getUrlName());
			}
			holder.forward.setVisibility(View.GONE);
			holder.url.setVisibility(View.GONE);
			//动态调整其高度
			ViewGroup.LayoutParams params = holder.fl.getLayoutParams();
			params.height = res.getDimensionPixelOffset(R.dimen.bookmark_item_no_url_height);
			holder.fl.setLayoutParams(params);
			
			break;
		case TYPE_HOSTORY:
			holder.iocn.setBackgroundResource(R.drawable.bookmark_item_icon);
			if (TextUtils.isEmpty(b.getUrlName())) {
				holder.urlName.setText("" + b.getUrl());
			} else {
				holder.urlName.setText("" + b.getUrlName());
			}
			holder.forward.setVisibility(View.GONE);
			holder.url.setText("" + b.getUrl());
			
			//动态调整其高度
			ViewGroup.LayoutParams params1 = holder.fl.getLayoutParams();
			params1.height = res.getDimensionPixelOffset(R.dimen.bookmark_item_url_height);
			holder.fl.setLayoutParams(params1);
			
			break;
		case TYPE_FILE:
			holder.iocn.setBackgroundResource(R.drawable.bookmark_item_fileicon);
			holder.urlName.setText("" + b.getUrlName());
			holder.forward.setVisibility(View.VISIBLE);
			holder.forward.setImageResource(R.drawable.btn_blue_to_selector);
			holder.url.setVisibility(View.GONE);
			//动态调整其高度
			ViewGroup.LayoutParams params3 = holder.fl.getLayoutParams();
			params3.height = res.getDimensionPixelOffset(R.dimen.bookmark_item_no_url_height);
			holder.fl.setLayoutParams(params3);
			
			break;
		case TYPE_DATE:// 时间类型的显示
			holder.iocn.setVisibility(View.GONE);
			holder.urlName.setVisibility(View.GONE);
			holder.forward.setVisibility(View.GONE);
			holder.date.setVisibility(View.VISIBLE);
			holder.url.setVisibility(View.GONE);
			// For date headers the urlName field holds the time value that the Util date helpers
			// read.
			String time = b.getUrlName();
			String today = "";
			if (Util.isToday(time)) {
				today = res.getString(R.string.today);
			} else if (Util.isYesterday(time)) {
				today = res.getString(R.string.yestoday);
			}
			// When the time is neither today nor yesterday the label is empty, so the text is the
			// format's three spaces followed by the formatted date.
			holder.date.setText(String.format("%1$s   %2$s", today, Util
					.fromDate(time)));
			break;

		}
		
		if (isOperateDel) {
			holder.cb.setVisibility(View.VISIBLE);
			// A recycled row shows this bookmark's own selection, without telling the listener.
			holder.cb.setOnCheckedChangeListener(null);
			holder.cb.setChecked(selectList.contains(b));
			holder.cb.setTag(b);
			// File rows get the delete-mode image and carry the Bookmark as the button's tag;
			// clicks go to the Context the row was inflated from, which must implement
			// View.OnClickListener or the cast fails.
			if (b.getType() == BookmarkAdapter.TYPE_FILE) {
				holder.forward.setImageResource(R.drawable.adp_selector);
				holder.forward.setTag(b);
				holder.forward.setOnClickListener((View.OnClickListener) holder.forward.getContext());
			} else {
				holder.forward.setVisibility(View.GONE);
			}
			// The listener is attached only after setChecked, so binding a row never adds to or
			// removes from selectList.
			holder.cb.setOnCheckedChangeListener(mOnCheckedChangeListener);
		} else {
			// Outside delete mode the hidden box is unticked, so rows start clear when the mode is
			// turned on.
			holder.cb.setChecked(false);
		}
		return convertView;
	}

	/**
	 * @return isOperateDel
	 */
	public boolean isOperateDel() {
		return isOperateDel;
	}

	/**
	 * @param isOperateDel
	 *            the isOperateDel to set
	 */
	public void setOperateDel(boolean isOperateDel) {
		this.isOperateDel = isOperateDel;
		// Clearing on every switch keeps a selection from carrying over into the next delete
		// session.
		selectList.clear();
		notifyDataSetChanged();
	}

	public void setData(ArrayList l) {
		// Only a non-null list replaces the data; null keeps the current rows but still refreshes.
		if (l != null) {
			l.trimToSize();
			bookMarks = l;
		}
		notifyDataSetChanged();
	}

	public void sort(List list) {
		Collections.sort(list, new Comparator<Bookmark>() {

			@Override
			public int compare(Bookmark lhs, Bookmark rhs) {
				return 0;
			}

		});
	}

}
