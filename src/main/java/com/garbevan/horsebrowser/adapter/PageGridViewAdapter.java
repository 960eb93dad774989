/*
 * Feeds the home page grid with Bookmark tiles plus a trailing placeholder tile (id -1, type 5)
 * that draws the add icon. setData appends that placeholder to the given list, and addData removes
 * it, merges new entries whose id and type are not already present, then appends a fresh one. In
 * edit mode, set through setOperateDel, each real tile shakes and shows a delete button that
 * removes the item from the list and from DBBMHistory, while the placeholder is hidden.
 * setHideItem hides one position until edit mode is switched off.
 */
package com.garbevan.horsebrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的gridview的adapter
 * 
 *
 */
public class PageGridViewAdapter extends BaseAdapter {

	/**
	 * After setData with a non-null list, the last element is the add placeholder.
	 */
	protected List data = new ArrayList();

	private boolean isOperateDel;// 是否操作删除
	Context con;
	/**
	 * Position that getView hides, or -1 for none; reset when edit mode is switched off.
	 */
	private int mHidePosition = -1;

	public PageGridViewAdapter(Context con, List data) {
		this.con = con;
		setData(data);
	}

	/**
	 * 在最后添加一个 -1的ID，根据ID在哪里去区分添加是普通图标还是+号图标
	 * 
	 * @param tmp
	 */
	private void addDefaultIcon(List<Bookmark> tmp) {
		Bookmark b = new Bookmark();
		b.setIcon("tabbar_add_tab_n");
		b.setId(-1);
		b.setType(5);
		b.setTime("");
		b.setUrl("");
		b.setUrlName("");
		if (tmp.size() > 0) {
			tmp.add(tmp.size(), b);
		} else {
			tmp.add(b);
		}
	}

	public void addData(ArrayList l) {
		List tmp = data;
		if (l != null) {
			// Drops the placeholder left by setData so the merge compares only real tiles; the
			// list needs at least one element here.
			tmp.remove(tmp.size() - 1);
			l.trimToSize();
			// 如果有重复的就删除
			for (Bookmark bm : (List<Bookmark>) tmp) {
				for (Bookmark tagrt : (ArrayList<Bookmark>) l) {
					if (bm.getId() == tagrt.getId()
							&& bm.getType() == tagrt.getType()) {
						l.remove(tagrt);
						break;
					}
				}
			}

			tmp.addAll(l);
			// The placeholder goes back last, after the new tiles.
			addDefaultIcon(tmp);

		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	public List getData() {
		return data;
	}

	@Override
	public Bookmark getItem(int position) {
		return (Bookmark) data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so each tile starts from the layout's defaults and
		// no state carries over from another position.
		convertView = LayoutInflater.from(con).inflate(
				R.layout.webicon_layout, null);
		PageGridViewHolder holder = new PageGridViewHolder();
		holder.delBtn = (ImageButton) convertView
				.findViewById(R.id.del_page_btn);
		holder.icon = (ImageView) convertView.findViewById(R.id.websiteicon);
		holder.name = (TextView) convertView.findViewById(R.id.website_name);
		convertView.setTag(holder);
		// 设置图片、路径和名字
		Bookmark b = (Bookmark) data.get(position);
		
		// The icon field holds a drawable name that Util turns into a resource id; the
		// placeholder's name yields the add icon.
		int res = Util.GetImageResIDInResouces(con, b.getIcon());
		holder.icon.setBackgroundResource(res);
		holder.name.setText(b.getUrlName());
		if (b.getId() == -1) {
			holder.name.setVisibility(View.GONE);
		} else {
			holder.name.setVisibility(View.VISIBLE);
		}

		// 判断状态如果是编辑状态，则显示删除按钮
		if (isOperateDel) {
			if (b.getId() == -1) {
				convertView.setVisibility(View.GONE);
			} else {
				holder.delBtn.setVisibility(View.VISIBLE);
				holder.delBtn.setOnClickListener(mOnclickListener);
				// The position is stored as the tag and read back by mOnclickListener to find the
				// item.
				holder.delBtn.setTag(position);
				convertView.startAnimation(AnimationUtils.loadAnimation(con,
						R.anim.shake));
			}
		} else { // 如果不是编辑状态则隐藏删除按钮
			holder.delBtn.setVisibility(View.GONE);
			convertView.setAnimation(null);
		}

		// The hidden position wins over the edit-mode setup: that tile is hidden and its shake
		// cleared.
		if (mHidePosition == position) {
			convertView.setAnimation(null);
			convertView.setVisibility(View.GONE);
		}
		return convertView;
	}

	View.OnClickListener mOnclickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.del_page_btn:
				int pos = (Integer) v.getTag();
				Bookmark item = getItem(pos);
				// Removes the item from the list and deletes the database row keyed by its id as a
				// string, then redraws; the positions after it shift down by one.
				data.remove(item);
				new DBBMHistory(con).delete("" + item.getId());
				notifyDataSetChanged();
				break;
			}
		}
	};

	/**
	 * @return isOperateDel
	 */
	public boolean isOperateDel() {
		return isOperateDel;
	}

	public void setData(List data) {
		if (data != null) {
			// The placeholder is appended to the caller's list itself, which then becomes the
			// adapter's data.
			addDefaultIcon(data);
			this.data = data;
		}
		notifyDataSetChanged();
	}

	// 设置编辑状态，编辑状态时可以进行添加和删除操作

	public void setOperateDel(boolean isOperateDel, List data) {
		this.isOperateDel = isOperateDel;
		// Leaving edit mode clears the hidden position and reloads the given list, which setData
		// gives a new placeholder.
		if (!isOperateDel) {
			mHidePosition = -1;
		}
		if (!isOperateDel) {
			setData(data);
		}
		notifyDataSetChanged();
	}

	public void setHideItem(int pos) {
		mHidePosition = pos;
		notifyDataSetChanged();
	}
}
