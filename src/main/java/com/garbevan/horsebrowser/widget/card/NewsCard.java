/*
 * Shows a DDLType as two grids: a head grid built from its head list and a body grid built from
 * its product list. newInstance stores the type in the arguments, and onCreate takes both lists
 * from it. onCreateView inflates once and gives each grid its own NewsAdapter, marked 1 for head
 * and 2 for body. This fragment is the click listener for both grids. A tap shows a download
 * dialog for ".apk" URLs, or else loads the URL in the PagerFragment tagged "mContent" and
 * switches to the browser page.
 */
package com.garbevan.horsebrowser.widget.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbevan.horsebrowser.MainActivity;
import com.garbevan.horsebrowser.PageDownloadHintDialog;
import com.garbevan.horsebrowser.PagerFragment;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;
import com.garbevan.horsebrowser.util.ImageLoader;
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.horsebrowser.widget.DragGridView;
import com.garbevan.horsebrowser.widget.ShapeImageView;
import com.garbevan.horsebrowser.widget.ShapeImageView.ShapeType;

import java.util.ArrayList;
import java.util.List;

public class NewsCard extends Fragment implements OnItemClickListener {

	private View view;
	/**
	 * Both lists start empty, so a missing list gives an empty grid rather than a null.
	 */
	private List<DDLProduct> headItem = new ArrayList<DDLProduct>();
	private List<DDLProduct> bodyItem = new ArrayList<DDLProduct>();
	private DragGridView headGv, bodyGv;

	public static NewsCard newInstance(DDLType type) {
		NewsCard f = new NewsCard();
		Bundle bundle = new Bundle();
		bundle.putSerializable("DDLType", type);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		DDLType ddlType = (DDLType) bundle.getSerializable("DDLType");
		// Each list is replaced on its own. A type with only a head list still keeps an empty body
		// list.
		if (ddlType != null) {
			if (ddlType.getDdlProductList() != null) {
				bodyItem = ddlType.getDdlProductList();
			}
			if (ddlType.getHeadList() != null) {
				headItem = ddlType.getHeadList();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.widget_news_card, null);
			headGv = (DragGridView) view.findViewById(R.id.head_gv);
			bodyGv = (DragGridView) view.findViewById(R.id.body_gv);

			// The number picks the layout, image shape and image field: 1 gives head items, any
			// other value gives body items.
			headGv.setAdapter(new NewsAdapter(this, headItem, 1));
			bodyGv.setAdapter(new NewsAdapter(this, bodyItem, 2));

			headGv.setOnItemClickListener(this);
			bodyGv.setOnItemClickListener(this);
		}

		// Detaches the cached view from a previous parent, because a View cannot be added while it
		// still has one.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition goes through the adapter of whichever grid was tapped, so one listener
		// serves both grids.
		DDLProduct product = (DDLProduct) parent.getItemAtPosition(position);
		String url = product.getUrl();
		if (url.endsWith(".apk")) {
			PageDownloadHintDialog dialog = PageDownloadHintDialog.newInstance(
					url, 0L);
			// Only the URL and 0L are passed here; the product is not attached to the dialog.
			dialog.show(getFragmentManager(), "DownloadDialog");
		} else {
			// Assumes the host is MainActivity and holds a PagerFragment tagged "mContent".
			// Cookies are cleared before the load.
			MainActivity activity = (MainActivity) getActivity();
			PagerFragment pagerFragment = (PagerFragment) activity
					.getSupportFragmentManager().findFragmentByTag("mContent");
			pagerFragment.clearCookie();
			pagerFragment.loadUrl(url);
			// 调到Browser分页
			activity.isOpenWebFragment(true, true);

		}

	}

	/**
	 * Caches the image and title views of one cell; head and body cells share this holder.
	 */
	static class ViewHolder {
		ShapeImageView iv;
		TextView tv;
	}

	/**
	 * Adapter for a single grid. The card is used only to reach the activity for inflating
	 * layouts.
	 */
	class NewsAdapter extends BaseAdapter {
		/**
		 * This empty list is always replaced by the list passed to the constructor.
		 */
		private List<DDLProduct> data = new ArrayList<DDLProduct>();
		private int type;
		final NewsCard card;

		public NewsAdapter(NewsCard card, List<DDLProduct> d, int t) {
			this.card = card;
			this.type = t;
			this.data = d;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public DDLProduct getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The layout and image shape are set only when a cell is inflated. Reusing a recycled
			// cell as-is is correct because each adapter has a single fixed type, so any recycled
			// cell from its grid has the matching layout.
			if (convertView == null) {
				holder = new ViewHolder();
				if (1 == type) {
					convertView = LayoutInflater.from(card.getActivity()).inflate(
							R.layout.widget_news_card_head_item, null);
					holder.iv = (ShapeImageView) convertView.findViewById(R.id.news_iv);
					holder.iv.setType(ShapeType.ROUND, ShapeType.RECTANGLE);
					holder.iv.setBorderRadius(0);
				} else {
					convertView = LayoutInflater.from(card.getActivity()).inflate(
							R.layout.widget_news_card_body_item, null);
					holder.iv = (ShapeImageView) convertView.findViewById(R.id.news_iv);
					holder.iv.setType(ShapeType.ROUND, ShapeType.SQUARE);
					holder.iv.setBorderRadius(0);
				}
				holder.tv = (TextView) convertView.findViewById(R.id.news_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			DDLProduct ddlProduct = getItem(position);
			// Head cells hide the title and load the advertise image. Body cells show the name and
			// the logo image. For example, a body item named "X" with logo "a.png" shows "X" over
			// server path + "a.png".
			if (1 == type) {
				// The title takes no space in head items.
				holder.tv.setVisibility(View.GONE);
				ImageLoader.load(holder.iv, StaticSettings.getServerPath()
						+ ddlProduct.getAdvertiseimgUrl());
			} else {
				holder.tv.setText(ddlProduct.getName());
				ImageLoader.load(holder.iv, StaticSettings.getServerPath()
						+ ddlProduct.getLogoimgUrl());
			}

			return convertView;
		}

	}
}
