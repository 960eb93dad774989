package com.garbevan.horsebrowser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garbevan.horsebrowser.util.SettingsPerences;

/**
 * One browser page. The WebView is built once and kept, so a page that MainActivity removes and
 * adds again (switchContent) keeps its history; before the view exists, getTitle is "" and getUrl
 * is the URL waiting to load.
 */
public class PagerFragment extends Fragment {
	private WebView webView;
	/**
	 * Loaded when the view is created; null leaves a blank page.
	 */
	private String loadUrl;
	/**
	 * Picture of the page taken by saveBitmap when MainActivity switches away from it.
	 */
	Bitmap bitmap;

	public void setLoadUrl(String url) {
		loadUrl = url;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (webView == null) {
			webView = new WebView(getActivity());
			webView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			webView.setWebViewClient(new WebViewClient() {
				// Only the page MainActivity shows updates its title bar and history.
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					MainActivity activity = (MainActivity) view.getContext();
					if (activity.mContent == PagerFragment.this)
						activity.onPageLoading();
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					MainActivity activity = (MainActivity) view.getContext();
					if (activity.mContent == PagerFragment.this)
						activity.onPageLoadfinish();
				}
			});
			webView.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent,
						String contentDisposition, String mimetype, long contentLength) {
					PageDownloadHintDialog.newInstance(url, contentLength).show(
							getFragmentManager(), "DownloadDialog");
				}
			});
		}
		setSettings();
		if (loadUrl != null) {
			String url = loadUrl;
			loadUrl = null;
			loadUrl(url);
		}
		// MainActivity acts on this only for the first page (startup URL); posted, so the hide
		// that AddPage queued runs before a startup URL shows the page.
		final MainActivity activity = (MainActivity) getActivity();
		webView.post(new Runnable() {
			@Override
			public void run() {
				activity.onViewCreateFinish();
			}
		});
		return webView;
	}

	/**
	 * MainActivity also calls this when its menu closes, so changed settings reach the page.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (webView != null)
			setSettings();
	}

	@SuppressWarnings("deprecation")
	private void setSettings() {
		WebSettings settings = webView.getSettings();
		boolean noPicture = SettingsPerences.getSettingsNoPicture();
		settings.setBlockNetworkImage(noPicture);
		settings.setLoadsImagesAutomatically(!noPicture);
		// The stored font size is the ordinal of WebSettings.TextSize (2 = NORMAL).
		settings.setTextSize(WebSettings.TextSize.values()[SettingsPerences
				.getSettingsFontSize()]);
		boolean zoom = SettingsPerences.getSettingsZoom();
		settings.setSupportZoom(zoom);
		settings.setBuiltInZoomControls(zoom);
		settings.setSaveFormData(SettingsPerences.getSettingsFormSave());
		// Cache on: use a cached copy before the network.
		settings.setCacheMode(SettingsPerences.getSettingsCahche() ? WebSettings.LOAD_CACHE_ELSE_NETWORK
				: WebSettings.LOAD_DEFAULT);
	}

	/**
	 * Loads the URL and shows the page in place of the home view; before the view exists the URL
	 * waits for it.
	 */
	public void loadUrl(String url) {
		if (webView == null) {
			loadUrl = url;
			return;
		}
		webView.loadUrl(url);
		((MainActivity) getActivity()).isOpenWebFragment(true, true);
	}

	public String getUrl() {
		return webView == null ? loadUrl : webView.getUrl();
	}

	/**
	 * Empty (or null) for a blank page.
	 */
	public String getTitle() {
		return webView == null ? "" : webView.getTitle();
	}

	public boolean back() {
		if (webView == null || !webView.canGoBack())
			return false;
		webView.goBack();
		return true;
	}

	public boolean forward() {
		if (webView == null || !webView.canGoForward())
			return false;
		webView.goForward();
		return true;
	}

	public void refresh() {
		if (webView != null)
			webView.reload();
	}

	public void stopLoading() {
		if (webView != null)
			webView.stopLoading();
	}

	/**
	 * The page is leaving MainActivity.fList: its WebView is released.
	 */
	public void close() {
		if (webView != null)
			webView.destroy();
	}

	/**
	 * Empties the cookie store shared by every WebView.
	 */
	@SuppressWarnings("deprecation")
	public void clearCookie() {
		CookieManager.getInstance().removeAllCookie();
	}

	public void saveBitmap() {
		if (webView != null && webView.getWidth() > 0 && webView.getHeight() > 0) {
			bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(),
					Bitmap.Config.RGB_565);
			webView.draw(new Canvas(bitmap));
		}
	}
}
