/*
 * Tests how MainActivity manages its pages, which are kept in the static MainActivity.fList with
 * mContent as the current one. Pages change through PageTabActivity results and VIEW intents.
 * start builds MainActivity from a MAIN or VIEW intent; openTabs and back play the real tab
 * screen, while result feeds MainActivity a result code and page index directly. As the tests use
 * them, code 1 switches to the page in the PAGETAG extra, 2 adds a page and 3 closes the given
 * page. The rules checked are: a blank current page shows the home view and takes the next VIEW
 * address; a tenth page is refused with a toast; closing picks a neighbouring page; the last page
 * is never closed.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The open pages in PageTabActivity; VIEW intents; MainActivity's page rules.
 */
@RunWith(AppTestRunner.class)
public class TabsTest {
	/**
	 * Set by start; every helper reads it.
	 */
	private MainActivity main;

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
	public void tabsListSwitchCloseAndNew() throws Exception {
		start(null);
		PageTabActivity tabs = openTabs();
		// PAGETAG carries the index of the current page into the tab screen.
		assertEquals(0, tabs.getIntent().getIntExtra("PAGETAG", -1));
		assertEquals(main.getString(R.string.about_blank), ((TextView) row(tabs, 0, R.id.tv_name)).getText().toString());
		// The tab screen's back button adds a page, so the result gives two pages with the new one
		// current.
		tabs.findViewById(R.id.iv_back).performClick();
		back(tabs);
		assertEquals(2, MainActivity.fList.size());
		assertEquals("2", ((Button) main.findViewById(R.id.ib_tb_multi)).getText().toString());
		assertSame(MainActivity.fList.get(1), main.mContent);
		PagerFragment two = main.mContent;
		WebView twoWeb = (WebView) two.getView();
		// Loading an address makes the second row show a URL instead of the blank label.
		two.loadUrl("http://tab.test/two");
		ShadowLooper.idleMainLooper();

		tabs = openTabs();
		assertEquals(1, tabs.getIntent().getIntExtra("PAGETAG", -1));
		assertEquals("http://tab.test/two", ((TextView) row(tabs, 1, R.id.tv_url)).getText().toString());
		// Switching to page 0, which is still blank, leaves it hidden behind the home view.
		row(tabs, 0, R.id.fl).performClick();
		back(tabs);
		assertSame(MainActivity.fList.get(0), main.mContent);
		assertTrue(main.mContent.isHidden());

		tabs = openTabs();
		// Deleting row 1 closes the page and destroys its WebView.
		row(tabs, 1, R.id.iv_delete).performClick();
		back(tabs);
		assertEquals(1, MainActivity.fList.size());
		assertFalse(MainActivity.fList.contains(two));
		assertTrue(shadowOf(twoWeb).wasDestroyCalled());
	}

	@Test
	public void aTenthPageGivesAToast() throws Exception {
		start(null);
		// Starting from one page, eight additions reach nine; the ninth call would make ten and is
		// refused with the toast, so the count stays 9.
		for (int i = 0; i < 9; i++)
			result(2, -1);
		assertEquals(9, MainActivity.fList.size());
		assertEquals(main.getString(R.string.msg_max_page), ShadowToast.getTextOfLatestToast());
		assertEquals("9", ((Button) main.findViewById(R.id.ib_tb_multi)).getText().toString());
	}

	@Test
	public void viewIntentLoadsReusingABlankPage() throws Exception {
		ActivityController<MainActivity> controller = start("http://view.test/a");
		assertEquals("http://view.test/a", loaded());
		// The first page already holds an address, so this VIEW intent opens a second page for it.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://view.test/b")));
		ShadowLooper.idleMainLooper();
		assertEquals(2, MainActivity.fList.size());
		assertEquals("http://view.test/b", loaded());
		// Adds a blank page, which the next VIEW intent loads into without adding another, so the
		// count goes from 2 to 3 and stays 3.
		result(2, -1);
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://view.test/c")));
		ShadowLooper.idleMainLooper();
		assertEquals(3, MainActivity.fList.size());
		assertEquals("http://view.test/c", loaded());
		assertFalse(main.mContent.isHidden());
	}

	@Test
	public void closingPagesPicksTheNeighbourAndKeepsTheLast() throws Exception {
		start("http://first.test/");
		PagerFragment p0 = main.mContent;
		result(2, -1);
		PagerFragment p1 = main.mContent;
		result(2, -1);
		// closing the current last page shows the one before it (blank: home view)
		result(3, 2);
		assertSame(p1, main.mContent);
		assertTrue(main.mContent.isHidden());
		// switching to a page with a title shows it and its title
		result(1, 0);
		assertSame(p0, main.mContent);
		assertFalse(p0.isHidden());
		assertEquals("http://first.test/", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
		// closing the current first page shows the next one
		result(3, 0);
		assertSame(p1, main.mContent);
		assertEquals(1, MainActivity.fList.size());
		// the only page is kept and the home view shown
		main.mContent.loadUrl("http://last.test/");
		ShadowLooper.idleMainLooper();
		result(3, 0);
		assertEquals(1, MainActivity.fList.size());
		assertSame(p1, main.mContent);
		assertTrue(p1.isHidden());
		assertFalse(shadowOf((WebView) p1.getView()).wasDestroyCalled());
	}

	private ActivityController<MainActivity> start(String url) {
		// A null URL gives a plain MAIN start; otherwise the activity starts on a VIEW intent for
		// that address.
		Intent intent = url == null ? new Intent(Intent.ACTION_MAIN)
				: new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent)
				.setup().visible();
		main = controller.get();
		return controller;
	}

	/**
	 * Built from the intent MainActivity started, so the tab screen gets the PAGETAG extra.
	 */
	private PageTabActivity openTabs() {
		main.findViewById(R.id.ib_tb_multi).performClick();
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(PageTabActivity.class, intent).setup().visible().get();
	}

	/** The view of that id in the list row. */
	private static View row(PageTabActivity tabs, int position, int id) {
		ListView list = (ListView) tabs.findViewById(R.id.lv);
		// Measuring and laying out makes the ListView create its row views; getChildAt counts only
		// visible rows, hence the offset by the first visible position.
		list.measure(0, 0);
		list.layout(0, 0, 480, 1600);
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id);
	}

	/** Hands PageTabActivity's result to MainActivity. */
	private void back(PageTabActivity tabs) {
		ShadowActivity shadow = shadowOf(tabs);
		assertTrue(tabs.isFinishing());
		// The tab screen's own intent stands for the request MainActivity started.
		shadowOf(main).receiveResult(tabs.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** PageTabActivity's result for that page, as MainActivity receives it. */
	private void result(int code, int page) {
		main.findViewById(R.id.ib_tb_multi).performClick();
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		// A negative page sends no result data, as used for adding a page.
		shadowOf(main).receiveResult(intent, code, page < 0 ? null : new Intent().putExtra("PAGETAG", page));
		ShadowLooper.idleMainLooper();
	}

	private String loaded() {
		// The last address handed to this page's WebView, whether or not it finished loading.
		return shadowOf((WebView) main.mContent.getView()).getLastLoadedUrl();
	}
}
