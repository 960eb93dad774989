/*
 * Runs the browser's main screen: page fragments are kept in fList, one of them is shown as
 * mContent, and isOpenWebFragment swaps that page with a home PageAdFragment. onCreate adds the
 * home fragment, wires the toolbar and menu buttons, opens an empty first page and starts the
 * countdown whose message hides the splash ad layout. The tab list, URL editor, bookmarks,
 * settings and scanner screens are started for results, and onActivityResult routes each result by
 * request code. It loads a URL, switches, adds or closes pages, or clears cookies. The page
 * callbacks onPageLoading and onPageLoadfinish keep the title and the ib_voice button's tag-driven
 * mode current and write history.
 */
package com.garbevan.horsebrowser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.igexin.sdk.PushManager;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.service.ActivatesService;
import com.garbevan.horsebrowser.service.BrowseRecordService;
import com.garbevan.horsebrowser.util.Dialog;
import com.garbevan.horsebrowser.util.L;
import com.garbevan.horsebrowser.util.SettingsPerences;
import com.garbevan.horsebrowser.util.T;
import com.garbevan.horsebrowser.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Page on screen and the target of toolbar and menu actions; null until initView's first
	 * AddPage, and set only by AddPage and switchContent to a page that is also in fList.
	 */
	PagerFragment mContent = null;
	/**
	 * Lets onViewCreateFinish pick a start URL only on its first call.
	 */
	private boolean isFirst = true;

	LinearLayout layout_ad;
	private PageAdFragment adFragment;
	/**
	 * Seconds AdCountdownThread waits; with 3 the ad layout hides about three seconds after
	 * onCreate, and with 0 it hides at once.
	 */
	int ad_maxtime = 3;
	/**
	 * A no-argument Handler binds to the looper of the thread that creates it; this field is set
	 * while the activity is built on the main thread, so the ad-hiding code runs there even though
	 * the countdown thread posts the message.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new AdTimerHandler(this);

	private LinearLayout layout_menu_b, layout_menu;
	private Button menu_btn_np, menu_btn_nh, menu_btn_fc;
	private Button ib_tb_multi;
	private ImageButton ib_voice;
	private TextView tv_title;
	private ImageView iv_add_bm;
	private TextView tv_add_bm;
	/**
	 * Static, so it is shared across MainActivity instances and outlives them; holds PagerFragment
	 * objects in tab order under a raw type, so readers cast each entry back, and its size is
	 * shown on ib_tb_multi.
	 */
	public static List fList = new ArrayList();
	/**
	 * Counts pages opened by AddPage; closing a page does not lower it.
	 */
	int PageIndex = 0;
	private BrowseRecordService brService;
	private DBBMHistory dBBMHistory;
	/**
	 * Request codes 1234 to 1238. MenuClickListener starts the bookmark and settings screens with
	 * the last two.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	private static final int TO_PAGETAB_ACTIVITY_CODE = 1235;
	/**
	 * The URL editor answers with result 1 for an address and 2 for search text, each in the "KEY"
	 * extra.
	 */
	private static final int TO_URL_EDITER_CODE = 1236;
	static final int TO_BM_HISTORY_CODE = 1237;
	static final int TO_BM_PAGE_SETTINGS_CODE = 1238;

	/**
	 * 添加一个新的Page
	 */
	private void AddPage(String url) {

		// The first page is added straight into the container; later pages replace the current
		// one, so only one page fragment is attached while the others stay in fList. With an empty
		// url the home view is shown instead of the page.
		PagerFragment fragment = new PagerFragment();
		fragment.setLoadUrl(url);
		if (mContent == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_fragment, fragment, "mContent")
					.show(fragment).commitAllowingStateLoss();

		} else {
			// saveBitmap runs on the outgoing page while it is still attached, before
			// replaceFragment removes it.
			mContent.saveBitmap();
			replaceFragment(mContent, fragment);

		}
		mContent = fragment;
		fList.add(fragment);
		ib_tb_multi.setText(fList.size() + "");
		PageIndex++;
		if (TextUtils.isEmpty(url))
			isOpenWebFragment(false, true);
	}

	/**
	 * Reads "url" from a JSON payload. A value that Util.isHomepage rejects is treated as search
	 * text and appended to the search prefix: with engine setting "P,Q" and url "cats", the result
	 * is "Pcats". Empty input, bad JSON (logged) or an empty url all give "".
	 */
	private String getUrlByPlayLoad(String payloadData) {
		if (!TextUtils.isEmpty(payloadData)) {
			try {
				payloadData = new JSONObject(payloadData).getString("url");
				if (!TextUtils.isEmpty(payloadData)) {

					if (!Util.isHomepage(payloadData)) {
						String url = SettingsPerences.getSettingsSearchEngine();
						if (url == null || url.indexOf(",") == -1)
							url = getString(R.string.search_url_root);
						// The prefix is the text before the first comma. The resource default
						// replaces a saved setting that is null or has no comma.
						url = url.substring(0, url.indexOf(","));

						payloadData = url + payloadData;
					}
					return payloadData;
				}
			} catch (JSONException e) {
				L.e("-------------->" + e.getMessage());
			}
		}
		return "";
	}

	/**
	 * 初始化设置
	 */
	private void initSetting() {
		// Tags "1" and "0" mirror the saved toggles so MenuClickListener can flip them; only the
		// "on" icon is set here, and the off state keeps the layout's own background.
		if (SettingsPerences.getSettingsNoPicture()) {
			menu_btn_np.setBackgroundResource(R.drawable.ic_pop_no_picture_true);
			menu_btn_np.setTag("1");
		} else
			menu_btn_np.setTag("0");

		if (SettingsPerences.getSettingsNoTrace()) {
			menu_btn_nh.setBackgroundResource(R.drawable.ic_pop_no_history_true);
			menu_btn_nh.setTag("1");
		} else
			menu_btn_nh.setTag("0");

		if (SettingsPerences.getSettingsFullScreen()) {
			menu_btn_fc.setBackgroundResource(R.drawable.ic_pop_fullscreen_true);
			menu_btn_fc.setTag("1");
		} else
			menu_btn_fc.setTag("0");
		setFullScreen(SettingsPerences.getSettingsFullScreen());
	}

	/**
	 * 初始化View对象
	 */
	private void initView() {
		dBBMHistory = new DBBMHistory(this);
		int[] ids1 = { R.id.ib_back, R.id.ib_forward, R.id.ib_close,
				R.id.ib_menu, R.id.ib_home };
		int[] ids2 = { R.id.ib_back_t, R.id.ib_forward_t, R.id.ib_close_t,
				R.id.ib_menu_t, R.id.ib_tb_multi };
		// ids1 and ids2 have five entries each, pairing the bottom and top toolbar buttons; all go
		// to onClick, and ib_tb_multi is captured on the way.
		for (int i = 0; i < ids1.length; i++) {
			if (ids2[i] == R.id.ib_tb_multi)
				ib_tb_multi = (Button) findViewById(R.id.ib_tb_multi);
			findViewById(ids1[i]).setOnClickListener(this);
			findViewById(ids2[i]).setOnClickListener(this);
		}
		int[] ids3 = { R.id.menu_btn_fc, R.id.menu_btn_nh, R.id.menu_btn_np,
				R.id.menu_btn_refresh, R.id.menu_btn_type, R.id.menu_btn_shoc,
				R.id.menu_btn_type, R.id.menu_btn_settings,
				R.id.menu_btn_download, R.id.menu_btn_share,
				R.id.menu_btn_exit, R.id.menu_btn_add };
		// Every menu id goes to menuClick; the three toggle buttons are also kept so initSetting
		// can set their tags.
		for (int i = 0; i < ids3.length; i++) {
			if (ids3[i] == R.id.menu_btn_fc)
				menu_btn_fc = (Button) findViewById(R.id.menu_btn_fc);
			if (ids3[i] == R.id.menu_btn_nh)
				menu_btn_nh = (Button) findViewById(R.id.menu_btn_nh);
			if (ids3[i] == R.id.menu_btn_np)
				menu_btn_np = (Button) findViewById(R.id.menu_btn_np);
			findViewById(ids3[i]).setOnClickListener(menuClick);
		}
		layout_ad = (LinearLayout) findViewById(R.id.layout_ad);
		layout_menu = (LinearLayout) findViewById(R.id.layout_menu);
		layout_menu_b = (LinearLayout) findViewById(R.id.layout_menu_b);
		layout_menu_b.setOnClickListener(this);
		ib_voice = (ImageButton) findViewById(R.id.ib_voice);
		ib_voice.setOnClickListener(this);
		findViewById(R.id.ib_urls).setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_add_bm = (ImageView) findViewById(R.id.menu_btn_add_iv);
		tv_add_bm = (TextView) findViewById(R.id.menu_btn_add_tv);
		// Must come after the lookups above, because AddPage writes to ib_tb_multi and, through
		// isOpenWebFragment and isShowHome, uses tv_title, iv_add_bm, tv_add_bm and ib_voice.
		AddPage(null);
		initSetting();
	}

	/**
	 * Tag "1" marks the home look, where ib_voice opens the scanner; tag "3" marks a loaded page,
	 * where it reloads. Tag "2", set in onPageLoading, means stop.
	 */
	private void isShowHome(boolean isShowHome) {
		tv_title.setText(mContent.getTitle());
		if (isShowHome) {
			iv_add_bm.setBackgroundResource(R.drawable.ic_add_bm_f);
			tv_add_bm.setTextColor(Util.ConvertColorToInt("949494"));
			ib_voice.setBackgroundResource(R.drawable.ic_voice);
			ib_voice.setTag("1");
		} else {
			iv_add_bm.setBackgroundResource(R.drawable.ic_bm_on);
			tv_add_bm.setTextColor(Util.ConvertColorToInt("555555"));
			ib_voice.setBackgroundResource(R.drawable.ic_menu_reload);
			ib_voice.setTag("3");
		}
	}

	/**
	 * 开启倒计时线程，结束后隐藏广告
	 */
	private void loadad() {
		new AdCountdownThread(this).start();
	}

	/**
	 * 替换Fragment
	 */
	private void replaceFragment(Fragment oldFragment, Fragment newFragment) {
		// Both fragments share the "mContent" tag. commitAllowingStateLoss lets the swap run even
		// after state is saved, but the swap is then lost if the activity is recreated.
		getSupportFragmentManager().beginTransaction().remove(oldFragment)
				.add(R.id.layout_fragment, newFragment, "mContent")
				.commitAllowingStateLoss();
	}

	/**
	 * 设置全屏
	 * 
	 * @param enabled
	 *            true: 全屏
	 */
	final void setFullScreen(boolean enabled) {
		// Full screen needs both FLAG_FULLSCREEN on the window attributes and
		// FLAG_LAYOUT_NO_LIMITS; the off branch clears both so the two stay paired.
		if (enabled) {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	/**
	 * Toggles the popup menu and its dim background together; on closing, the page's onResume is
	 * called by hand.
	 */
	final void showMenu() {

		if (layout_menu.getVisibility() == View.GONE) {
			layout_menu.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.popup_window_in));
			layout_menu_b.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.pop_menu_bg));
			layout_menu_b.setVisibility(View.VISIBLE);
			layout_menu.setVisibility(View.VISIBLE);
		} else {
			layout_menu.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.popup_window_out));
			layout_menu_b.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.pop_menu_bg_f));
			layout_menu.setVisibility(View.GONE);
			layout_menu_b.setVisibility(View.GONE);
			mContent.onResume();// 主动执行fragment的onResume

		}

	}

	/**
	 * 启动扫码界面
	 */
	private void startCaptureActivity() {

		startActivityForResult(new Intent(this, CaptureActivity.class), 1);

	}

	final void toShare() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				getString(R.string.menu_btn_share_tv));
		shareIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				mContent.getTitle() + "\n" + mContent.getUrl());
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(shareIntent,
				getString(R.string.menu_btn_share_tv)));
	}

	public void OpenPageByNotification(String payloadData) {
		// The current page is reused while its title is still empty, meaning nothing has loaded in
		// it; otherwise a new page opens. An empty URL does nothing.
		payloadData = getUrlByPlayLoad(payloadData);
		if (payloadData == null || TextUtils.isEmpty(payloadData))
			return;
		if (TextUtils.isEmpty(mContent.getTitle())) {
			mContent.loadUrl(payloadData);
		} else
			AddPage(payloadData);
	}

	/**
	 * Does not change mContent, so when the shown page is closed a caller must switch to another
	 * page first.
	 */
	public void delContent(PagerFragment delConent) {
		delConent.close();
		fList.remove(delConent);
		ib_tb_multi.setText(fList.size() + "");
	}

	/**
	 * 退出系统
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public void exit() {
		// Only the confirm button gets a listener; ExitDialogListener ends the process.
		Dialog dialog = new Dialog(this);
		dialog.show(getString(R.string.soft_exit_dialog_title),
				getString(R.string.soft_exit_dialog_msg), null,
				getString(R.string.soft_exit_dialog_ok),
				getString(R.string.soft_exit_dialog_cancel), null,
				new ExitDialogListener(this), null, true, true);
	}

	/**
	 * 重写 finish() 处理关闭系统、隐藏弹出菜单
	 */
	@Override
	public void finish() {
		// finish never ends the activity directly: an open menu is closed, and otherwise the user
		// is asked to confirm exit.
		if (layout_menu.getVisibility() == View.VISIBLE) {
			showMenu();
		} else {
			exit();
		}
	}

	/**
	 * Shows the page and hides home when isOpenWeb is true, and the reverse otherwise; each show
	 * or hide is queued only when the state differs. isOpnenHome picks commitAllowingStateLoss,
	 * and false uses commit, which throws if state has already been saved; only the close buttons
	 * pass false.
	 */
	public void isOpenWebFragment(boolean isOpenWeb, boolean isOpnenHome) {
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		if (isOpenWeb) {
			if (mContent.isHidden()) {
				beginTransaction.show(mContent);
			}
			if (!adFragment.isHidden()) {
				beginTransaction.hide(adFragment);
			}
		} else {
			if (!mContent.isHidden()) {
				beginTransaction.hide(mContent);
			}
			if (adFragment.isHidden()) {
				beginTransaction.show(adFragment);
			}
		}
		isShowHome(!isOpenWeb);
		if (isOpnenHome)
			beginTransaction.commitAllowingStateLoss();
		else
			beginTransaction.commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			// 语音识别结果不做处理
		} else if (requestCode == TO_PAGETAB_ACTIVITY_CODE) {
			// Tab screen results: 1 switches to page "PAGETAG", 3 closes it, and 2 adds a page.
			if (resultCode == 1 || resultCode == 3) {
				int position = data.getIntExtra("PAGETAG", -1);
				if (position > -1) {
					if (resultCode == 1) {// 切换到新的页面
						if (fList.get(position) != mContent) {
							switchContent(mContent,
									(PagerFragment) fList.get(position));
							if (TextUtils
									.isEmpty(((PagerFragment) fList
											.get(position)).getTitle()))
								isOpenWebFragment(false, true);
							else
								isOpenWebFragment(true, true);
						}
					} else {// 关闭页面
						// Example with fList [A,B,C] and B shown: closing index 1 switches to A,
						// then deletes B, leaving [A,C]. Closing index 0 while A is shown switches
						// to index 1 instead. A single page is never deleted; home is shown.
						if (fList.get(position) == mContent
								|| fList.size() == 1) {

							if (fList.size() != 1) {
								// Kept because switchContent overwrites mContent before the old
								// page is deleted.
								PagerFragment contentTmp = mContent;
								if (position > 0) {
									switchContent(mContent,
											(PagerFragment) fList
													.get(position - 1));
									if (TextUtils.isEmpty(((PagerFragment) fList
											.get(position - 1)).getTitle()))
										isOpenWebFragment(false, true);
									else
										isOpenWebFragment(true, true);
								} else {
									switchContent(mContent,
											(PagerFragment) fList
													.get(position + 1));
									if (TextUtils.isEmpty(((PagerFragment) fList
											.get(position + 1)).getTitle()))
										isOpenWebFragment(false, true);
									else
										isOpenWebFragment(true, true);
								}
								delContent(contentTmp);
							} else {
								isOpenWebFragment(false, true);
							}

						} else {
							delContent((PagerFragment) fList.get(position));
						}
					}
				}
			} else if (resultCode == 2) {// 添加Page
				// Allows at most nine pages: with nine open, a message is shown instead.
				if (fList.size() < 9)
					AddPage(null);
				else
					T.showShort(this, getString(R.string.msg_max_page));
			}
		} else if (requestCode == TO_URL_EDITER_CODE) {
			if (resultCode == 1) {// 输入为URL地址
				String url = data.getStringExtra("KEY");
				if (!url.toLowerCase().matches("https?://.*")) {
					url = "http://" + url;
				}
				mContent.loadUrl(url);
			} else if (resultCode == 2) {// 其他字符串
				String keyword = data.getStringExtra("KEY");
				String url = SettingsPerences.getSettingsSearchEngine();
				if (url == null || url.indexOf(",") == -1)
					url = getString(R.string.search_url_root);
				url = url.substring(0, url.indexOf(","));
				mContent.loadUrl(url + keyword);
			}
		} else if (requestCode == TO_BM_HISTORY_CODE) {
			if (resultCode == 1) {
				if (data != null) {
					String url = data.getStringExtra("url");
					mContent.loadUrl(url);
				}
			}
		} else if (requestCode == TO_BM_PAGE_SETTINGS_CODE) {
			// mContent is also in fList, so the shown page is cleared twice, which is harmless.
			if (data != null && data.getBooleanExtra("isClearCookie", false)) {
				mContent.clearCookie();
				for (Object object : fList) {
					((PagerFragment) object).clearCookie();
				}
			}
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				String result = data.getStringExtra("scan_result");
				if (!TextUtils.isEmpty(result)) {
					// Text starting with "http" in any case is loaded as is; anything else is
					// searched using the same comma prefix rule.
					if (result.toLowerCase().startsWith("http")) {
						mContent.loadUrl(result);
						isOpenWebFragment(true, true);
						Log.i("MainActivity", "http-esult=" + result);
					} else {
						String url = SettingsPerences.getSettingsSearchEngine();
						if (url == null || url.indexOf(",") == -1)
							url = getString(R.string.search_url_root);
						url = url.substring(0, url.indexOf(","));
						mContent.loadUrl(url + result);
						isOpenWebFragment(true, true);
						Log.i("MainActivity", "esult=" + result);
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				Log.i("MainActivity", "");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 重写回退键的操作
	 */
	@Override
	public void onBackPressed() {

		// When home is showing, back falls through to the default behaviour; otherwise the page
		// goes back, and if it cannot, home is shown.
		if (mContent != null && mContent.isHidden()) {
			super.onBackPressed();
		} else {
			boolean isOptiomPageBack = mContent.back();
			if (!isOptiomPageBack)
				isOpenWebFragment(false, true);
		}

	}

	/**
	 * 处理工具栏、地址栏和菜单背景的点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_voice:
			// ib_voice's tag picks the action: "2" stops loading, "3" reloads, and any other tag
			// opens the scanner.
			if (v.getTag() != null && v.getTag().toString().equals("2")){
				mContent.stopLoading();
			}else if(v.getTag() != null && v.getTag().toString().equals("3")){
				mContent.refresh();
			}
				else
				startCaptureActivity();
			break;
		case R.id.ib_urls:
			Intent intent = new Intent(this, UrlEditerActivity.class);
			intent.putExtra("URLS", mContent.getUrl());
			startActivityForResult(intent, TO_URL_EDITER_CODE);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.layout_menu_b:
		case R.id.ib_menu:
		case R.id.ib_menu_t:
			showMenu();
			break;
		case R.id.ib_close:
		case R.id.ib_close_t:
			if (mContent != null) {
				mContent.stopLoading();
				isShowHome(true);
			}
			isOpenWebFragment(false, false);
			break;
		case R.id.ib_back:
		case R.id.ib_back_t:
			if (mContent != null) {
				mContent.back();
			}
			break;
		case R.id.ib_forward:
		case R.id.ib_forward_t:
			// If the page cannot go forward, home is shown.
			if (mContent != null && !mContent.forward()) {
				isOpenWebFragment(false, true);
			}
			break;
		case R.id.ib_tb_multi:
		case R.id.ib_home:
			// The tab button and the home button both open the tab list, passing the shown page's
			// index.
			mContent.saveBitmap();
			Intent it = new Intent(this, PageTabActivity.class);
			it.putExtra("PAGETAG", fList.indexOf(mContent));
			startActivityForResult(it, TO_PAGETAB_ACTIVITY_CODE);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		default:
			break;
		}
	}

	/**
	 * 菜单中的点击事件
	 */
	View.OnClickListener menuClick = new MenuClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// Stores this activity in MyReceiver's static field, where MyReceiver's code can reach it.
		MyReceiver.activity = this;
		new ActivatesService(this).AddActivates(null);
		brService = new BrowseRecordService(this);
		PushManager.getInstance().initialize(this.getApplicationContext());
		adFragment = new PageAdFragment();
		// Home is added before initView, because the first AddPage calls isOpenWebFragment, which
		// reads adFragment.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.layout_fragment, adFragment, "adFragment")
				.show(adFragment).commit();

		initView();
		loadad();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// VIEW intents follow the same rule as notifications: reuse a page with no title, or else
		// open a new one.
		if (intent != null
				&& Intent.ACTION_VIEW.equals(intent.getAction())) {
			String url = intent.getData().toString();

			if (TextUtils.isEmpty(mContent.getTitle())) {
				mContent.loadUrl(url);
			} else
				AddPage(url);
		}
		super.onNewIntent(intent);

	}

	/**
	 * Switches ib_voice to reload mode and shows the title. A history entry of type 2 is stored
	 * unless no-trace is on, but the browse record is always sent. The URL is saved as the last
	 * page only when reopening is enabled.
	 */
	public void onPageLoadfinish() {
		ib_voice.setBackgroundResource(R.drawable.ic_menu_reload);
		ib_voice.setTag("3");
		tv_title.setText(mContent.getTitle());
		if (!SettingsPerences.getSettingsNoTrace()) {
			Bookmark bmh = new Bookmark();
			bmh.setIcon("");
			bmh.setType(2);
			bmh.setUrl(mContent.getUrl());
			bmh.setUrlName(mContent.getTitle());
			bmh.setdId(0);
			bmh.setTime(Util.getCurrentTime());
			dBBMHistory.Add(bmh);
		}
		brService.AddBrowseRecord(1,
				mContent.getUrl(), null);
		if(SettingsPerences.getSettingsReOpenPage())
			SettingsPerences.setLastOpenUrl(mContent.getUrl());
	}

	/**
	 * While loading, ib_voice becomes a stop button (tag "2") and the title bar shows the URL.
	 */
	public void onPageLoading() {
		ib_voice.setBackgroundResource(R.drawable.ic_btn_stop);
		ib_voice.setTag("2");
		tv_title.setText(mContent.getUrl());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void onViewCreateFinish() {
		// Start URL by priority: a VIEW intent's data, then a URL from the push payload, then the
		// last saved URL if reopening is on.
		if (isFirst) {
			boolean isNeedReLoad = true;

			if (getIntent() != null) {
				if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
					String url = getIntent().getData().toString();
					mContent.loadUrl(url);
					isNeedReLoad = false;
				} else if (MyReceiver.payloadData != null) {

					String url = getUrlByPlayLoad(MyReceiver.payloadData
							.toString());
					if (!TextUtils.isEmpty(url)) {
						isNeedReLoad = false;
						mContent.loadUrl(url);
					}

				}
				
			} 
			if (isNeedReLoad) {
				if(SettingsPerences.getSettingsReOpenPage()){
					String url = SettingsPerences.getLastOpenUrl();
					if(!TextUtils.isEmpty(url)){
						mContent.loadUrl(url);
					}
				}
			}
		}
		isFirst = false;

	}

	/**
	 * Updates mContent and the title before swapping fragments; does nothing when the target is
	 * already shown.
	 */
	public void switchContent(PagerFragment from, PagerFragment to) {
		if (mContent != to) {
			mContent = to;
			tv_title.setText(mContent.getTitle());
			from.saveBitmap();
			if (!to.isAdded()) { // 先判断是否被add过
				replaceFragment(from, to);
			} else {
				replaceFragment(from, to);
			}
		}

	}
}
