/*
 * Lists the open pages held in MainActivity.fList so the user can pick or remove one, then returns
 * the choice to the caller and closes. onCreate reads the current page position, sizes the content
 * frame to half the screen height and attaches PageAdapter, whose rows all share the activity's
 * one click listener. That listener turns the tapped view into a result code plus the row position
 * kept in the view's tag, and every path ends in onBackPressed with a fade transition.
 */
package com.garbevan.horsebrowser;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class PageTabActivity extends BaseActivity {
	private PageAdapter adapter;
	private ListView lv;
	private FrameLayout fl;
	/**
	 * Position of the page shown when this screen opened, read from the "PAGETAG" extra (0 if
	 * absent) and used only to scroll the list to that row.
	 */
	private int currPageTag;

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The row views carry their list position as a tag set in getView; the back button has
			// none, so it passes -1 and no extra is sent.
			switch (view.getId()) {
			case R.id.iv_back:
				setResult(2, -1);
				break;
			case R.id.iv_icon:
				setResult(1, (Integer) view.getTag());
				break;
			case R.id.fl:
				setResult(1, (Integer) view.getTag());
				break;
			case R.id.iv_delete:
				setResult(3, (Integer) view.getTag());
				break;
			}
		}
	};

	// Hands the result (and the chosen page, unless pageTag is -1) back to the caller and closes
	private void setResult(int resultCode, int pageTag) {
		if (pageTag == -1) {
			setResult(resultCode);

		} else {
			setResult(resultCode, new Intent().putExtra("PAGETAG", pageTag));

		}
		// The result is stored before closing so the caller receives it; if the result were set
		// after the activity finished, the caller would not get it.
		onBackPressed();
	}

	@SuppressWarnings("deprecation")
	private void setViewHeight() {
		ViewGroup.LayoutParams layoutParams = fl.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the display height in pixels, e.g. a 1920 px tall display gives a 960 px frame; it
		// is recomputed on rotation because the height changes.
		layoutParams.height = dm.heightPixels / 2;
		fl.setLayoutParams(layoutParams);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT
				|| orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setViewHeight();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_tabs);
		currPageTag = getIntent().getIntExtra("PAGETAG", 0);
		lv = (ListView) findViewById(R.id.lv);
		fl = (FrameLayout) findViewById(R.id.fl_content);
		findViewById(R.id.iv_back).setOnClickListener(onClickListener);
		setViewHeight();
		adapter = new PageAdapter(this);
		lv.setAdapter(adapter);
		// Assumes a page's list position equals the tag value the caller sent.
		lv.setSelection(currPageTag);
}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		lv = null;
		onClickListener = null;
	}

	static class PageAdapter extends BaseAdapter {

		final PageTabActivity activity;

		PageAdapter(PageTabActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// Reads the shared list live on each call, so the count reflects pages added or
			// removed elsewhere.
			return MainActivity.fList.size();
		}

		@Override
		public Object getItem(int position) {
			return MainActivity.fList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.pagetab, null);
				holder = new ViewHolder();
				holder.iconIv = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.delIbtn = (ImageView) convertView
						.findViewById(R.id.iv_delete);
				holder.titleTv = (TextView) convertView.findViewById(R.id.tv_name);
				holder.urlTv = (TextView) convertView.findViewById(R.id.tv_url);
				holder .fl= (FrameLayout) convertView.findViewById(R.id.fl);
				// The frame's listener is attached only when a row is first inflated, while the
				// icon and delete listeners are attached on every bind.
				holder.fl.setOnClickListener(activity.onClickListener);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PagerFragment fragment = (PagerFragment) MainActivity.fList
					.get(position);
			holder.delIbtn.setOnClickListener(activity.onClickListener);
			holder.iconIv.setOnClickListener(activity.onClickListener);
			// An empty URL shows the blank-page label with the URL line hidden; otherwise the
			// title falls back to the URL when the page has no title.
			if (TextUtils.isEmpty(fragment.getUrl())) {
				holder.urlTv.setVisibility(View.GONE);
				holder.titleTv.setText(R.string.about_blank);
			} else {
				holder.urlTv.setVisibility(View.VISIBLE);
				holder.urlTv.setText(fragment.getUrl() + "");
				if (TextUtils.isEmpty(fragment.getTitle())) {
					holder.titleTv.setText(fragment.getUrl() + "");
				} else {
					holder.titleTv.setText(fragment.getTitle() + "");
				}
			}
			// Tags are rewritten on every bind because recycled rows would otherwise report the
			// position of the page they showed before.
			holder.iconIv.setTag(position);
			holder.delIbtn.setTag(position);
			holder.fl.setTag(position);
			return convertView;
		}
	}

	static class ViewHolder {
		ImageView iconIv, delIbtn;
		TextView titleTv, urlTv;
		FrameLayout fl;
	}
}
