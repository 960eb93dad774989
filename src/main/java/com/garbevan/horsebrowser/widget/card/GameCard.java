/*
 * A fragment that is also the ListAdapter for its own DragGridView of product icons and names,
 * taken from the DDLType in its arguments. onCreate takes the product list and, when there are 15
 * or more products, appends a "more" entry marked by id -10. getView draws a plus icon for that
 * entry and loads each product's logo for the rest. onItemClick shows a download dialog for a url
 * ending in ".apk" and otherwise loads the url in the PagerFragment tagged "mContent". Each click
 * with a non-empty url is then recorded through MARService.
 */
package com.garbevan.horsebrowser.widget.card;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garbevan.horsebrowser.MainActivity;
import com.garbevan.horsebrowser.PageDownloadHintDialog;
import com.garbevan.horsebrowser.PagerFragment;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;
import com.garbevan.horsebrowser.service.MARService;
import com.garbevan.horsebrowser.util.ImageLoader;
import com.garbevan.horsebrowser.util.LanguageUtil;
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.horsebrowser.widget.DragGridView;
import com.garbevan.horsebrowser.widget.ShapeImageView;
import com.garbevan.horsebrowser.widget.ShapeImageView.ShapeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表
 */
public class GameCard extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, ListAdapter {

	/**
	 * The bundle key under which newInstance stores the DDLType and onCreate reads it.
	 */
	private static final String key = "DDLType";
	private View view;
	private ImageButton ivHing;
	private TextView titleTv;
	private DragGridView gv;

	private DDLType ddlType;
	/**
	 * Keeps the observers that the grid registers through registerDataSetObserver and removes
	 * through unregisterDataSetObserver.
	 */
	private final DataSetObservable observable = new DataSetObservable();
	private List<DDLProduct> data = new ArrayList<DDLProduct>();

	/**
	 * Holds a grid cell's image and text views in the cell's tag, so recycled cells skip
	 * findViewById.
	 */
	static class ViewHolder {
		ShapeImageView iv;
		TextView tv;
	}

	public static GameCard newInstance(DDLType ddlType) {
		GameCard mGameCard = new GameCard();

		Bundle bundle = new Bundle();
		bundle.putSerializable(key, ddlType);
		mGameCard.setArguments(bundle);
		return mGameCard;
	}

	public GameCard() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivHidge:

			break;
		default:
			break;
		}
	}

	/**
	 * 获取+按钮
	 */
	private DDLProduct addPlus(int typeId) {
		DDLProduct item = new DDLProduct();
		item.setId(-10);
		item.setUrl(new StringBuilder("").append(StaticSettings.getServerPath())
				.append("Wap/AppMarket?t=").append(typeId).append("&l=")
				.append(LanguageUtil.getDefaultLanguage()).toString());
		return item;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ddlType = (DDLType) getArguments().getSerializable(
				key);
		if (ddlType != null && ddlType.getDdlProductList() != null) {
			// data now refers to the DDLType's own list, so the appended "more" entry is added to
			// that same list.
			data = ddlType.getDdlProductList();
			// Example: 15 products give 16 grid cells with the plus last, while 14 products give
			// 14 cells and no plus.
			if (data.size() >= 15) {
				data.add(data.size(), addPlus(ddlType.getId()));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (view == null) {
			view = inflater.inflate(R.layout.home_list, container, false);
			ivHing = (ImageButton) view.findViewById(R.id.ivHidge);
			titleTv = (TextView) view.findViewById(R.id.tvTitle);
			gv = (DragGridView) view.findViewById(R.id.lvGame);
			ivHing.setTag(true);
			// The fragment serves as the adapter itself, so the grid reads its cells from
			// getCount, getItem and getView below.
			gv.setAdapter(this);
			gv.setOnItemClickListener(this);
			ivHing.setOnClickListener(this);
			if (ddlType != null)
				titleTv.setText(ddlType.getTypeName());
		}
		// Detaches the cached view from its previous container so that it can be attached again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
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
		// The position doubles as the id, and hasStableIds reports false because ids shift if the
		// list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// With a single view type, any recycled convertView is an item_grid_game cell that already
		// holds a ViewHolder tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getActivity()).inflate(
					R.layout.item_grid_game, null);
			holder = new ViewHolder();
			holder.iv = (ShapeImageView) convertView
					.findViewById(R.id.ivGameImg);
			holder.iv.setType(ShapeType.ROUND, ShapeType.SQUARE);
			holder.iv.setBorderRadius(0);
			holder.tv = (TextView) convertView.findViewById(R.id.tvGameName);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		DDLProduct product = getItem(position);
		// The sentinel entry gets a local plus drawable and string instead of a loaded logo and
		// product name.
		if (-10 == product.getId()) {
			holder.iv.setImageResource(R.drawable.game_plus);
			holder.tv.setText(R.string.more_title);
		} else {
			holder.tv.setText(product.getName());
			ImageLoader.load(holder.iv, StaticSettings.getServerPath()
					+ product.getLogoimgUrl());
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return data.size() == 0 ? true : false;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * 跳转页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		DDLProduct product = getItem(position);
		String url = product.getUrl();
		// A null or empty url is ignored entirely: no dialog, no page load and no record.
		if (!TextUtils.isEmpty(url)) {
			// endsWith is case-sensitive, so a url ending in ".APK" is loaded as a page instead.
			if (url.endsWith(".apk")) {
				PageDownloadHintDialog.newInstance(url, 0L).show(
						getFragmentManager(), "DownloadDialog");
			} else {
				MainActivity mMain = (MainActivity) getActivity();
				PagerFragment mContent = (PagerFragment) mMain
						.getSupportFragmentManager().findFragmentByTag(
								"mContent");
				// Cookies are cleared before the product url is loaded into the shared web page
				// fragment.
				mContent.clearCookie();
				mContent.loadUrl(url);
			}
			// The record is made after either branch, passing the product id (which is -10 for the
			// plus entry), 1 and the type id.
			new MARService(getActivity()).AddMAR(null, product.getId(), 1,
					product.getTypeId());
		}

	}
}
