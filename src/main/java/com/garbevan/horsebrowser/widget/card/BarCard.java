/*
 * A fragment that shows one banner image at a time and cycles through the products of the DDLType
 * it was given. onCreate reads the product list and starts a Timer that posts an UPDATE_VIEW
 * message every 3000 ms on its background thread. The Handler then loads that banner into iv and
 * stores its index in shown. onClick reads that index to load the product url in the PagerFragment
 * tagged "mContent". onDestroy cancels the timer, and the view is inflated once and reused across
 * onCreateView calls.
 */
package com.garbevan.horsebrowser.widget.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbevan.horsebrowser.MainActivity;
import com.garbevan.horsebrowser.PagerFragment;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;
import com.garbevan.horsebrowser.util.ImageLoader;
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.horsebrowser.widget.ShapeImageView;
import com.garbevan.horsebrowser.widget.ShapeImageView.ShapeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 顶部的滚动图
 */
public class BarCard extends Fragment implements View.OnClickListener {

	/**
	 * Message code the Handler checks, so it acts only on banner-switch messages.
	 */
	private final int UPDATE_VIEW = 1;
	private static final String key = "DDLType";

	private View view;
	ShapeImageView iv;

	List data = new ArrayList();
	private TimerTask task;
	private Timer timer;

	private Task runnable = new Task();
	boolean isFirst = true;

	/**
	 * The DDLType goes into the arguments bundle so that onCreate can read it back, including
	 * after the system recreates the fragment.
	 */
	public static BarCard newInstance(DDLType ddlType) {
		BarCard mBarCard = new BarCard();

		Bundle bundle = new Bundle();
		bundle.putSerializable(key, ddlType);
		mBarCard.setArguments(bundle);
		return mBarCard;
	}

	public BarCard() {

	}

	/**
	 * A Handler built without a Looper uses the Looper of the thread that creates the fragment, so
	 * the timer thread's messages are handled there rather than on the timer thread.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == UPDATE_VIEW) {
				// The index is stored before the image loads, so a tap always refers to the banner
				// that was last asked for.
				shown = msg.arg1;
				ImageLoader.load(iv, StaticSettings.getServerPath()
						+ ((DDLProduct) data.get(msg.arg1)).getBannerimgUrl());
				if (isFirst) {
					ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
					iv.setLayoutParams(layoutParams);
				}
			}
			return true;
		}
	});

	int count = 0;

	/**
	 * Index of the banner on screen; a tap opens its url.
	 */
	int shown = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBanner:
			// Taps are ignored when there are no banners, because data.get(shown) would fail on an
			// empty list.
			if (data != null && data.size() != 0) {
				String url = ((DDLProduct) data.get(shown)).getUrl();
				MainActivity mMain = (MainActivity) getActivity();
				PagerFragment mContent = (PagerFragment) mMain
						.getSupportFragmentManager().findFragmentByTag(
								"mContent");
				// Cookies are cleared before the banner's url is loaded into the shared web page
				// fragment.
				mContent.clearCookie();
				mContent.loadUrl(url);
				mMain.isOpenWebFragment(true, true);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DDLType ddlType = (DDLType) getArguments()
				.getSerializable(key);
		if (ddlType != null && ddlType.getDdlProductList() != null)
			data = ddlType.getDdlProductList();
		// The null check keeps a repeated onCreate from starting a second timer while one is
		// running.
		if (task == null) {
			timer = new Timer();
			task = new TimerTask() {

				@Override
				public void run() {
					// Example with 3 banners: the runs give count 1, 2, 3, 4, so the indexes are
					// 1, 2, 0, 1. The first immediate run therefore moves past index 0, which
					// onCreateView already loaded.
					count++;
					int i = data.size();
					// nothing to rotate through without banners
					if (i == 0) {
						return;
					}
					handler.obtainMessage(UPDATE_VIEW, count % i, 0)
							.sendToTarget();
				}
			};
			// There is no initial delay, and later runs follow every 3000 ms on the Timer's own
			// thread.
			timer.schedule(task, 0, 3000);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated tree is kept in view, so later onCreateView calls reuse the same views and
		// loaded image instead of inflating again.
		if (view == null) {
			view = inflater.inflate(R.layout.home_banner, container, false);
			iv = (ShapeImageView) view.findViewById(R.id.ivBanner);
			iv.setType(ShapeType.SCALING, ShapeType.DEFAULT);
			iv.setBorderRadius(0);
			iv.setOnClickListener(this);
			if (data != null && data.size() != 0)
				ImageLoader.load(iv, StaticSettings.getServerPath()
						+ ((DDLProduct) data.get(0)).getBannerimgUrl());
		}
		// A view can have only one parent, so the cached view must leave its old container before
		// the framework adds it again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling and then clearing both references lets a later onCreate see task as null and
		// start a fresh timer.
		if (timer != null) {
			timer.purge();
			timer.cancel();
			task.cancel();
			timer = null;
			task = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * A loop-style TimerTask that posts the same UPDATE_VIEW message every SPACE_TIME ms until
	 * stop() is called or its thread is interrupted.
	 */
	class Task extends TimerTask {
		private boolean loop = true;
		private static final int SPACE_TIME = 3000;
		private int count = 0;

		public boolean isRun() {
			return loop;
		}

		@SuppressLint("NewApi")
		@Override
		public void run() {
			while (loop) {
				int i = data.size() - 1;
				handler.obtainMessage(UPDATE_VIEW, count % i, 0).sendToTarget();
				count++;
				synchronized (this) {
					try {
						// A timed wait acts as a sleep between banners that stop() can end early
						// with notify.
						this.wait(SPACE_TIME);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (Thread.interrupted()) {
					loop = false;
				}
			}
			loop = false;
		}

		public void start() {
			loop = true;
		}

		/**
		 * notify wakes a run() that is waiting, so it sees loop as false right away instead of
		 * waiting out the interval.
		 */
		public void stop() {
			loop = false;
			synchronized (this) {
				this.notify();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
