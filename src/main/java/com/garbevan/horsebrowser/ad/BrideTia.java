/*
 * Shows ads in several forms: a floating window over the activity, a banner inside a given layout,
 * an ad wall, and custom wall lists bound to a ListView or sent to a Handler. Every public entry
 * point is static and sets up its own loader; nothing is kept between calls. Two private buildView
 * overloads handle the window work. One adds a full-screen overlay window, and the other wraps an
 * ad view in an ad_window layout with a close button. The nested adapter renders wall items given
 * as maps with "title", "content" and "thumb_url" keys. AdTrackingHandler holds ad info, reports a
 * click, then opens a store page or downloads a package.
 */
package com.garbevan.horsebrowser.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetia.android.adwall.AdWallItemRes;
import com.bridetia.android.adwall.AdWallRes;
import com.bridetia.android.adwall.d;
import com.bridetia.android.adwall.i;
import com.bridetia.android.core.h;
import com.bridetia.android.core.j;
import com.bridetia.android.core.n;
import com.bridetia.android.core.q;
import com.bridetia.android.c.a;
import com.bridetia.android.d.e;
import com.bridetia.android.trackping.b;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.app.App;
import com.garbevan.horsebrowser.model.DownloadFile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each entry point but adShuffle(Activity, ListView) first passes APP_ID and its own placement id
 * to a.a before loading; that one sets them on the native-ad loader h.
 */
public class BrideTia {
	/**
	 * The ids must stay numeric strings, because the native list overload parses APP_ID and
	 * NATIVE_ID with Long.parseLong.
	 */
	private static final String APP_ID = "1151";
	// 插屏广告
	private static final String NATIVE_ID = "23533";
	// 广告墙
	private static final String APP_WALL_ID = "23534";
	// Banner广告
	private static final String BANNER_ID = "23532";

	/**
	 * 显示插屏广告
	 */
	public static void adShuffle(Activity context) {
		a.a(APP_ID, NATIVE_ID);
		e nativeAd = a.a(context, R.drawable.alert_dialog_material);
		// The order matters. The overlay window must exist before the ad is wrapped and added to
		// it.
		final ViewGroup viewGroup = buildView(context);
		View adView = buildView(nativeAd, viewGroup);
		// This listener replaces the one buildView set on the close button. Closing therefore
		// removes the whole overlay window from the WindowManager rather than only the inner ad
		// layout.
		adView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				context.getWindowManager().removeView(viewGroup);
			}
		});
	}

	public static void adShuffle(Activity activity, final ListView view) {
		q adListener = new q() {

			public void onAdFail(String arg0) {
				Log.e("AdFail:", arg0);
			}

			@Override
			public void onAdReceive(List arg0) {

				// Rows from all received items go into one flat list, one row per declared field.
				// Two items with three fields each give six rows.
				List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < arg0.size(); i++) {
					for (Field field : ((j) arg0.get(i)).getClass()
							.getDeclaredFields()) {

						String fieldName = field.getName();
						field.setAccessible(true);
						// This stays as the value when the reflective read throws, including when
						// a field holds null and toString fails.
						String fieldValue = "not found";

						try {
							fieldValue = field.get((j) arg0.get(i)).toString();

						} catch (Exception e) {
							e.printStackTrace();
						}

						HashMap<String, String> comments = new HashMap<String, String>();
						comments.put("itemTitle", fieldName + ":");
						comments.put("itemText", fieldValue);
						list.add(comments);
					}
				}

				SimpleAdapter adapter = new SimpleAdapter(activity, list,
						R.layout.list_view_sdk_native_item,
						new String[] { "itemTitle", "itemText" }, new int[] {
								R.id.itemTitle, R.id.itemText });
				view.setAdapter(adapter);

			}
		};

		// Uses the application context, so the loader does not depend on the activity passed in. A
		// non-numeric id constant throws NumberFormatException on the next two lines.
		h yeahmobii = new h(App.getApp());
		yeahmobii.b(Long.parseLong(APP_ID));
		yeahmobii.a(Long.parseLong(NATIVE_ID));
		yeahmobii.a(true);
		yeahmobii.a(adListener);
		yeahmobii.a();
	}

	/**
	 * 获取广告墙数据，转成下载项列表后通过handler发送
	 */
	public static d adCustomWall(Activity activity, final Handler handler) {
		a.a(APP_ID, APP_WALL_ID);
		// Returns the wall loader to the caller. The converted list reaches the handler later,
		// through the callback.
		return a.a(activity, new i() {

			@Override
			public void onComplete(List list) {
				List<DownloadFile> files = new ArrayList<DownloadFile>();
				for (HashMap<String, String> item : (List<HashMap<String, String>>) list) {
					DownloadFile file = new DownloadFile();
					// Each wall map becomes a DownloadFile with "4" as its completion value: title
					// as name, content as size, thumb_url as icon.
					file.setIsComplete("4");
					file.setName(item.get("title"));
					file.setSize(item.get("content"));
					file.setIcon(item.get("thumb_url"));
					files.add(file);
				}
				// Sends a message with what set to 17 and obj set to the list. The handler's owner
				// must match 17 and cast obj to List of DownloadFile.
				handler.obtainMessage(17, files).sendToTarget();
			}
		});
	}

	/**
	 * 通过get me list接口获取信息绑定listview
	 */
	public static void adCustomWall(final Activity activity,
			final ListView view) {
		a.a(APP_ID, APP_WALL_ID);
		final d adWallLoader = a.a(activity, new i() {
			
			@Override
			public void onComplete(List list) {
				CustomWallListAdapter adapter = new CustomWallListAdapter(activity, list);
				
				view.setAdapter(adapter);
			}
		});
		
		// The click listener is set before any data arrives. Rows exist only after onComplete
		// installs the adapter, so each position indexes that adapter's list.
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				adWallLoader.onClick(position);
				// The cast holds because CustomWallListAdapter returns the wall maps themselves
				// from getItem.
				HashMap<String, String> item =(HashMap<String, String>) view.getAdapter().getItem(position);
				
				Log.i("MainActivity", "url="+item.get("thumb_url")+"--content="+item.get("content")+"---title="+item.get("title"));
			}
		});
		
	}

	/**
	 * 显示带有icon,标题,内容的广告墙
	 */
	public static void adWall(Activity context) {
		a.a(APP_ID, APP_WALL_ID);
		// Maps the wall item layout to its title, description and icon views. These are the same
		// ids CustomWallListAdapter fills by hand.
		AdWallItemRes itemRes = new AdWallItemRes(R.layout.ad_wall_item,
				R.id.adwall_item_text_title, R.id.adwall_item_text_description,
				R.id.adwall_item_iv_icon);

		AdWallRes res = new AdWallRes(R.layout.ad_wall, R.id.adwall_layout,
				R.id.adwall_gv, itemRes);

		a.a(context, res);
	}

	/**
	 * 插屏广告
	 */
	public static void adNoIcon(Activity context) {
		a.a(APP_ID, NATIVE_ID);
		a.a(context).a();
	}

	/**
	 * banner广告
	 */
	public static void adBanner(Activity context, ViewGroup viewgroup) {
		a.a(APP_ID, BANNER_ID);
		// The result of a.a is placed inside viewgroup with a close button. That button removes
		// only the wrapper and leaves viewgroup in place.
		buildView(a.a(context, 20000L), viewgroup);
	}

	/**
	 * Adds a translucent, full-screen, centered RelativeLayout as its own toast-type window. It
	 * stays up until someone removes it through the WindowManager, so the caller gets it back for
	 * that.
	 */
	private static ViewGroup buildView(Activity context) {
		WindowManager windowManager = context.getWindowManager();
		// 设置对象参数
		WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
		windowManagerParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		// Assigning the flags replaces every default flag instead of adding this one.
		windowManagerParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

		windowManagerParams.format = PixelFormat.TRANSLUCENT;
		windowManagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		windowManagerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		windowManagerParams.gravity = Gravity.CENTER;

		RelativeLayout viewGroup = new RelativeLayout(context);
		viewGroup.setLayoutParams(new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		windowManager.addView(viewGroup, windowManagerParams);
		return viewGroup;
	}

	/**
	 * Inflates ad_window, puts the ad into its ad_window_layout frame, and adds the result to
	 * viewGroup. The close button is returned so callers can replace its default behavior, which
	 * removes the inflated layout.
	 */
	private static ImageButton buildView(FrameLayout adView,
			final ViewGroup viewGroup) {
		LayoutInflater traveleringUILayoutInflater = LayoutInflater
				.from(viewGroup.getContext());
		final View view = traveleringUILayoutInflater.inflate(
				R.layout.ad_window, null);
		ImageButton closeButton = (ImageButton) view
				.findViewById(R.id.btn_close);
		FrameLayout adWindow = (FrameLayout) view
				.findViewById(R.id.ad_window_layout);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewGroup.removeView(view);
			}
		});
		adWindow.addView(adView);
		viewGroup.addView(view);
		return closeButton;
	}
	
	
	
	/**
	 * Binds wall items, each a map with "title", "content" and "thumb_url", to the ad_wall_item
	 * layout.
	 */
	static  class CustomWallListAdapter extends BaseAdapter {
		private List data;
		private Context context;
		/**
		 * The inflater is static, so each new adapter overwrites the one shared by all instances.
		 */
		private static LayoutInflater inflater = null;
		public com.bridetia.android.core.util.ImageLoader2 imageLoader; 

		public CustomWallListAdapter(Context context, List data) {
			this.context = context;
			this.data = data;
			inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new com.bridetia.android.core.util.ImageLoader2(this.context);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Items have no ids of their own, so the position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given. Its child views are still looked up on
			// every call.
			if (convertView == null)
				convertView = inflater.inflate(R.layout.ad_wall_item, null);
			
			TextView text_title = (TextView) convertView
					.findViewById(R.id.adwall_item_text_title);
			TextView text_description = (TextView) convertView
					.findViewById(R.id.adwall_item_text_description);
			ImageView iv_icon = (ImageView) convertView
					.findViewById(R.id.adwall_item_iv_icon);

			HashMap<String, String> itemBean = (HashMap<String, String>)data.get(position);
			
			text_title.setText(itemBean.get("title"));
			text_description.setText(itemBean.get("content"));
			
			// 加载网络图片
			imageLoader.displayImage(itemBean.get("thumb_url"), iv_icon);
			
			Log.i("MainActivity", "url="+itemBean.get("thumb_url")+"--content="+itemBean.get("content")+"---title="+itemBean.get("title"));

			return convertView;
		}
	}

	/**
	 * setAdInfo must be called before track. Otherwise every call through mAdInfo fails and ends
	 * in the catch, which only logs it.
	 */
	static class AdTrackingHandler {
		private final Context mContext;
		private n mAdInfo;

		public AdTrackingHandler(Context context) {
			this.mContext = context;
		}

		public n getAdInfo() {
			return this.mAdInfo;
		}

		public void setAdInfo(n adInfo) {
			this.mAdInfo = adInfo;
		}

		/**
		 * Evaluates to "AdTrackingHandler" and serves as the log tag.
		 */
		String TAG = AdTrackingHandler.class.getSimpleName();

		public void track(String urlStr, final Context context) {
			try {
				b.a(this.mAdInfo.f(), this.mContext, true,
						this.mAdInfo.k(), this.mAdInfo.b(),
						this.mAdInfo.g());
				// The listener only logs failure, success and sent data. It does not affect which
				// download path follows.
				b.a().a(new com.bridetia.android.trackping.a() {
					@Override
					public void onGetTrackFail(String arg0) {
						Log.e(TAG, "[TrackFailMsg]" + arg0);
					}

					@Override
					public void onGetTrackSuccess(String arg0, String arg1) {
						Log.e(TAG, "[TrackSuccessMsg][" + arg0 + ", " + arg1
								+ "]");
					}

					@Override
					public void onSendTrackInfo(String arg0, String arg1) {
						Log.e(TAG, "[TrackInfo][" + arg0 + ", " + arg1 + "]");
					}
				});

				if (urlStr.startsWith("market")) {
					Log.e(TAG,
							"Market_Downloading apkFile as pkgName["
									+ this.mAdInfo.k() + "].");

					// On this path context must be an Activity. Any other Context throws
					// ClassCastException, which the catch below logs.
					com.bridetia.android.core.util.ApkInstaller.openMarket(this.mAdInfo.k(),
							(Activity) context);

				} else {
					Log.e(TAG, "Http_Downloading apkFile from url[" + urlStr
							+ "].");

					com.bridetia.android.core.util.ApkInstaller.downloadApk(urlStr, context);
				}

			} catch (Exception e) {
				// Every failure in reporting or downloading stops here and is only logged, so
				// callers never see an exception.
				Log.e("[TrackInfo]", e.getLocalizedMessage());
			}
		}
	}
}
