/*
 * Drives MainActivity's page fragment (mContent) under Robolectric and checks the results: the
 * title text, the ib_voice tag, whether the fragment is hidden, DBBMHistory rows, the test
 * server's "AddBrowseRecord" records and the stored last URL. It does this by calling the WebView
 * client's callbacks by hand and clicking toolbar views. Every test first gets the server from
 * TestServer.start() and resets shared state with TestSupport.reset(), and tearDown calls
 * TestSupport.settle(). The helpers create a visible activity, fetch the page's WebView, and run a
 * click with the main looper idled before and after it.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.service.BaseService;
import com.garbevan.horsebrowser.util.SettingsPerences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * Browsing in the page (PagerFragment's WebViewClient, MainActivity's toolbar).
 */
@RunWith(AppTestRunner.class)
public class BrowsingTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestSupport.reset();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void loadedPageUpdatesTitleIsStoredPostedAndReopened() throws Exception {
		// With reopening on, the URL of the finished page is stored as the last open URL, and a
		// MainActivity started later loads it, as the end of this test checks.
		SettingsPerences.setSettingsReOpenPage(true);
		MainActivity main = start();
		String url = "http://browse.test/page";
		main.mContent.loadUrl(url);
		WebView web = web(main);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The shadow WebView only records loadUrl, so the client's start and finish callbacks are
		// called here by hand to play the page load.
		client.onPageStarted(web, url, null);
		TextView title = (TextView) main.findViewById(R.id.tv_title);
		assertEquals(url, title.getText().toString());
		// While the page loads, the title shows the URL and ib_voice carries tag "2". After
		// onPageFinished, the tag is "3" and the title is the WebView's title.
		assertEquals("2", main.findViewById(R.id.ib_voice).getTag());
		client.onPageFinished(web, url);
		// Runs what the finish callback left on the main looper before the title and the fragment
		// are read.
		ShadowLooper.idleMainLooper();
		assertEquals(web.getTitle(), title.getText().toString());
		assertEquals("3", main.findViewById(R.id.ib_voice).getTag());
		assertFalse(main.mContent.isHidden());

		// A count of exactly 1 shows the finished page went into history once. The second test
		// uses the same query to expect 0.
		List<Bookmark> history = new DBBMHistory(main).queryBMHistory(0, 2, 1, 20);
		assertEquals(1, history.size());
		assertEquals(url, history.get(0).getUrl());
		// The browse record is looked for through posted, which scans the "AddBrowseRecord"
		// records for the host.
		TestSupport.until(() -> posted("browse.test"));
		assertEquals(url, SettingsPerences.getLastOpenUrl());

		// the next start opens the last page
		TestSupport.reset();
		// After reset, a newly started activity's WebView must have the stored URL as its last
		// loaded URL.
		assertEquals(url, shadowOf(web(start())).getLastLoadedUrl());
	}

	@Test
	public void noTraceAndPagesNotShownLeaveNoHistory() throws Exception {
		// With no-trace on, the browse record is still posted, but no history row is added and no
		// last URL is stored.
		SettingsPerences.setSettingsNotrace(true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
		MainActivity main = controller.get();
		main.mContent.loadUrl("http://notrace.test/");
		WebView web = web(main);
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://notrace.test/");
		TestSupport.until(() -> posted("notrace.test"));
		assertEquals(0, new DBBMHistory(main).queryBMHistory(0, 2, 1, 20).size());
		assertNull(SettingsPerences.getLastOpenUrl());

		// a page that is not the current one touches neither the toolbar nor the history
		SettingsPerences.setSettingsNotrace(false);
		// A VIEW intent with another URL gives mContent a different WebView (checked two lines
		// down), so web now holds a view that is no longer current.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://second.test/")));
		ShadowLooper.idleMainLooper();
		assertTrue(web != web(main));
		assertEquals("3", main.findViewById(R.id.ib_voice).getTag());
		// Callbacks from that old WebView leave the tag at "3" and add no history row, even with
		// no-trace turned off again.
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://notrace.test/", null);
		assertEquals("3", main.findViewById(R.id.ib_voice).getTag());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://notrace.test/");
		assertEquals(0, new DBBMHistory(main).queryBMHistory(0, 2, 1, 20).size());
	}

	@Test
	public void toolbarBackForwardRefreshStopCloseAndBackKey() throws Exception {
		MainActivity main = start();
		main.mContent.loadUrl("http://a.test/");
		ShadowWebView web = shadowOf(web(main));
		web.pushEntryToHistory("http://a.test/");
		web.pushEntryToHistory("http://b.test/");
		// The shadow history holds a then b, so back must bring a and forward b again.
		click(main, R.id.ib_back);
		assertEquals("http://a.test/", main.mContent.getUrl());
		click(main, R.id.ib_forward_t);
		assertEquals("http://b.test/", main.mContent.getUrl());
		// refresh after a finished page; stop while loading neither reloads nor scans
		web.getWebViewClient().onPageFinished(web(main), "http://b.test/");
		// The first click follows onPageFinished and reloads. The second follows onPageStarted and
		// stops, so the reload count is 1 and no activity is started.
		click(main, R.id.ib_voice);
		web.getWebViewClient().onPageStarted(web(main), "http://b.test/", null);
		click(main, R.id.ib_voice);
		assertEquals(1, web.getReloadInvocations());
		assertNull(shadowOf(main).getNextStartedActivity());

		// the back key steps back while it can, then falls back to the home view
		main.onBackPressed();
		ShadowLooper.idleMainLooper();
		// The count of 2 is the earlier ib_back click plus this press; the page stays shown.
		assertEquals(2, web.getGoBackInvocations());
		assertFalse(main.mContent.isHidden());
		// The second press has nowhere left to go back, so the home view takes over and mContent
		// is hidden.
		main.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(main.mContent.isHidden());
		// so do forward with nowhere to go, and close
		main.mContent.loadUrl("http://c.test/");
		web.pushEntryToHistory("http://c.test/");
		// With only c pushed and no later entry, forward hides the page as back did. The page is
		// loaded again before close so that close also starts from a loaded page.
		click(main, R.id.ib_forward);
		assertTrue(main.mContent.isHidden());
		main.mContent.loadUrl("http://c.test/");
		click(main, R.id.ib_close_t);
		assertTrue(main.mContent.isHidden());
	}

	/**
	 * Idles first so pending fragment work is done before the click, and again so what the click
	 * posts has run before the caller checks.
	 */
	private static void click(MainActivity main, int id) {
		ShadowLooper.idleMainLooper();
		main.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A new MainActivity taken through Robolectric's setup() lifecycle and made visible, so views
	 * can be found and clicked.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
	}

	/**
	 * The page fragment's root view is its WebView; the cast fails on anything else.
	 */
	private static WebView web(MainActivity main) {
		return (WebView) main.mContent.getView();
	}

	/**
	 * Reads the server from TestServer.start() and returns true once any "AddBrowseRecord" record
	 * contains the host text.
	 */
	private static boolean posted(String host) throws Exception {
		for (String record : TestServer.start().records("AddBrowseRecord"))
			if (record.contains(host))
				return true;
		return false;
	}
}
