/*
 * Shows the products of the DDLType passed in the arguments as a grid of icons with names, and the
 * fragment acts as the grid's adapter and click listener itself. newInstance puts the type in the
 * arguments bundle, and onCreate takes its product list into data. onCreateView inflates the
 * layout only once and hooks the DragGridView up to this object. getView fills each cell from
 * data. A tap either offers an APK download dialog or opens the URL in the PagerFragment tagged
 * "mContent". Either way it then records a statistic through MARService.
 */
package com.garbevan.horsebrowser.widget.card;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.horsebrowser.util.Util;
import com.garbevan.horsebrowser.widget.DragGridView;
import com.garbevan.horsebrowser.widget.ShapeImageView;
import com.garbevan.horsebrowser.widget.ShapeImageView.ShapeType;

import java.util.ArrayList;
import java.util.List;

public class GridViewCard extends Fragment implements OnItemClickListener, ListAdapter {

	private View view;
	/**
	 * Keeps the observers that the grid registers through the ListAdapter methods below. No method
	 * in this class calls notifyChanged on them.
	 */
	private final DataSetObservable observable = new DataSetObservable();

	/**
	 * Starts empty so getCount returns 0 when the arguments carry no type or no list. onCreate
	 * replaces it with a reference to the type's own list.
	 */
	private List<DDLProduct> data = new ArrayList<DDLProduct>();
	private DragGridView gv;

	/**
	 * Passing the type through the arguments bundle lets it survive fragment recreation. DDLType
	 * must be Serializable for putSerializable.
	 */
	public static GridViewCard newInstance(DDLType type) {
		GridViewCard f = new GridViewCard();
		Bundle bundle = new Bundle();
		bundle.putSerializable("DDLType", type);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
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
		// The position doubles as the id. Because hasStableIds returns false, the grid does not
		// expect ids to stay with items.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell and its ViewHolder are built only when no recycled view is offered. A
		// recycled cell reuses the holder from its tag, which skips findViewById and the shape
		// setup.
		if (convertView == null) {
			convertView = LayoutInflater.from(getActivity()).inflate(
					R.layout.widget_gridview_item, null);
			holder = new ViewHolder();
			holder.iv = (ShapeImageView) convertView.findViewById(R.id.iv);
			holder.iv.setBorderRadius(0);
			holder.iv.setType(ShapeType.ROUND, ShapeType.SQUARE);
			holder.tv = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DDLProduct ddlProduct = getItem(position);
		holder.tv.setText(ddlProduct.getName());
		String logoImgUrl = ddlProduct.getLogoimgUrl();
		// A value starting with "link_" names a bundled image that Util resolves to a resource id.
		// Any other value is appended to the server path, so "img/a.png" loads server path +
		// "img/a.png". Java string concatenation turns a null into the text "null".
		if (logoImgUrl != null && logoImgUrl.startsWith("link_")) {
			holder.iv.setImageResource(Util.GetImageResIDInResouces(
					getActivity(), logoImgUrl));
		} else {
			ImageLoader.load(holder.iv, StaticSettings.getServerPath()
					+ logoImgUrl);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Expects the arguments set by newInstance. A null type or list leaves data empty.
		DDLType ddlType = (DDLType) bundle.getSerializable("DDLType");
		if (ddlType != null && ddlType.getDdlProductList() != null) {
			data = ddlType.getDdlProductList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is cached, so on later calls the grid and adapter are not wired again.
		if (view == null) {
			view = inflater.inflate(R.layout.widget_gridview_card, null);
			gv = (DragGridView) view.findViewById(R.id.gv);
			gv.setAdapter(this);
			gv.setOnItemClickListener(this);
		}

		// A cached view may still be attached to the container it was given before. It has to be
		// removed first, because a View with a parent cannot be added to another one.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DDLProduct product = getItem(position);
		String url = product.getUrl();
		// The ".apk" suffix match is case-sensitive. The dialog also receives the product itself.
		if (url.endsWith(".apk")) {
			PageDownloadHintDialog dialog = PageDownloadHintDialog.newInstance(
					url, 0L);
			dialog.setDdlProduct(product);
			dialog.show(getFragmentManager(), "DownloadDialog");
		} else {
			// Assumes the host is MainActivity and holds a PagerFragment tagged "mContent".
			// Cookies are cleared before each load.
			MainActivity activity = (MainActivity) getActivity();
			PagerFragment pagerFragment = (PagerFragment) activity
					.getSupportFragmentManager().findFragmentByTag("mContent");
			pagerFragment.clearCookie();
			pagerFragment.loadUrl(url);
			// 调到Browser分页
			activity.isOpenWebFragment(true, true);
		}
		// 统计
		MARService mARService = new MARService(getActivity());
		// Runs after either branch, so both downloads and page opens are counted.
		mARService
				.AddMAR(null, product.getId(), 1, product.getTypeId());
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	/**
	 * Caches a cell's image and text views, stored in the cell's tag.
	 */
	static class ViewHolder {
		ShapeImageView iv;
		TextView tv;
	}
}
