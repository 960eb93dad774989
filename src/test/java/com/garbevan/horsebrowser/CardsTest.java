/*
 * Works the cards on a started MainActivity's home view, which msg_ll holds in this order: search,
 * grid, news, banner, games. setUp waits until five cards are present, so each test reads them by
 * index 0 to 4. Each tap or click is then checked through the URL the page's WebView last loaded,
 * whether the page fragment has replaced the home fragment, the download dialog offered for .apk
 * entries, or the test server's "AddMAR" records. Helpers reach the page fragment by tag
 * "mContent", the home fragment by "adFragment", and the banner card among the home fragment's
 * child fragments.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.garbevan.horsebrowser.adapter.PageGridViewAdapter;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.widget.card.BarCard;
import com.garbevan.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

/**
 * The search card and the card entries on the home view of a started MainActivity.
 */
@RunWith(AppTestRunner.class)
public class CardsTest {
	private MainActivity activity;
	private ViewGroup cards;
	/**
	 * Kept from setUp so that recorded can read the server's "AddMAR" records.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestSupport.reset();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
		// search, grid, news, banner and games: the server's cards are in
		TestSupport.until(() -> cards.getChildCount() == 5);
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void searchWordsLoadTheSearchUrlAndEmptyWordsDoNothing() throws Exception {
		View search = cards.getChildAt(0);
		// With the text field empty, the search button loads no URL and the home view stays in
		// place.
		search.findViewById(R.id.ib).performClick();
		assertNull(lastUrl());
		assertFalse(pageShown());

		((EditText) search.findViewById(R.id.et)).setText("horse shoes & nails");
		search.findViewById(R.id.ib).performClick();
		// The words are percent-encoded into the q parameter: each space becomes %20 and & becomes
		// %26, so "horse shoes & nails" ends up as horse%20shoes%20%26%20nails.
		assertEquals("http://www.mysearch.com/web?mgct=ds&o=YOUR_PARTNER_ID&q=horse%20shoes%20%26%20nails", lastUrl());
		assertTrue(pageShown());
	}

	@Test
	public void aGridEntryLoadsItsUrlAndIsRecordedAndAnApkEntryOffersTheDownload() throws Exception {
		AdapterView<?> grid = (AdapterView<?>) cards.getChildAt(1).findViewById(R.id.gv);
		// Grid position 4 loads its URL and must give an "AddMAR" record with product 101 and type
		// -4.
		tap(grid, 4);
		assertEquals("http://www.wikipedia.org/", lastUrl());
		assertTrue(pageShown());
		TestSupport.until(() -> recorded(101, -4));

		// Position 7 points at an .apk, so it offers the download dialog with the server's
		// /apk/game.apk URL.
		tap(grid, 7);
		assertDownloadOffered("/apk/game.apk");
	}

	@Test
	public void newsBannerAndGameEntriesLoadTheirUrls() throws Exception {
		// The news card has two grids, head_gv and body_gv. Head position 1 and body position 3
		// each load their own URL.
		tap((AdapterView<?>) cards.getChildAt(2).findViewById(R.id.head_gv), 1);
		assertEquals("http://news.example.com/sports", lastUrl());
		tap((AdapterView<?>) cards.getChildAt(2).findViewById(R.id.body_gv), 3);
		assertEquals("http://news.example.com/travel", lastUrl());
		// the banner opens the page of the banner on screen (the rotation stopped, then turned to 2)
		((Timer) ReflectionHelpers.getField(banner(), "timer")).cancel();
		ShadowLooper.idleMainLooper();
		// With the banner's Timer cancelled, rotation stops. A message with what 1 and arg1 2 sent
		// to its handler turns the banner to number 2, whose page films.example.com/top the click
		// then opens.
		Handler rotation = ReflectionHelpers.getField(banner(), "handler");
		rotation.obtainMessage(1, 2, 0).sendToTarget();
		ShadowLooper.idleMainLooper();
		cards.getChildAt(3).findViewById(R.id.ivBanner).performClick();
		assertEquals("http://films.example.com/top", lastUrl());

		AdapterView<?> games = (AdapterView<?>) cards.getChildAt(4).findViewById(R.id.lvGame);
		tap(games, 2);
		assertEquals("http://games.example.com/en/503", lastUrl());
		TestSupport.until(() -> recorded(503, 5));
		// the "More" cell after 15 games opens the market page of the type and language
		tap(games, 15);
		// Positions 0 to 14 hold the 15 games, so position 15 is the "More" cell. It opens the
		// server's AppMarket page with t=5 for the type and l=en for the language.
		assertEquals(serverBase() + "/Wap/AppMarket?t=5&l=en", lastUrl());
		// Position 14, the last game, is an .apk entry and offers the download.
		tap(games, 14);
		assertDownloadOffered("/apk/game.apk");
	}

	@Test
	public void theGridAdapterShowsItsAddCellOutsideEditMode() {
		Bookmark site = new Bookmark();
		site.setIcon("link_github");
		site.setUrlName("GitHub");
		PageGridViewAdapter grid = new PageGridViewAdapter(activity, new ArrayList<>(Arrays.asList(site)));
		// One bookmark gives a count of 2: the entry plus the add cell at position 1. That cell is
		// visible until setOperateDel(true, ...) turns edit mode on and hides it.
		assertEquals(2, grid.getCount());
		assertEquals(View.VISIBLE, grid.getView(1, null, null).getVisibility());
		grid.setOperateDel(true, null);
		assertEquals(View.GONE, grid.getView(1, null, null).getVisibility());
	}

	private BarCard banner() {
		// Searches the home fragment's child fragments for the BarCard; if none is found, the test
		// fails with an AssertionError.
		for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag("adFragment")
				.getChildFragmentManager().getFragments())
			if (f instanceof BarCard)
				return (BarCard) f;
		throw new AssertionError("no banner card");
	}

	private static String serverBase() {
		// ZYA_URL with every "/Api/" removed gives the server root that download and market URLs
		// are built on.
		return System.getenv("ZYA_URL").replace("/Api/", "");
	}

	private void assertDownloadOffered(String path) throws Exception {
		Fragment home = activity.getSupportFragmentManager().findFragmentByTag("adFragment");
		// The dialog is a child of the home fragment under tag "DownloadDialog". It must be
		// showing and carry the server-rooted URL in its "url" argument.
		TestSupport.until(() -> home.getChildFragmentManager().findFragmentByTag("DownloadDialog") != null);
		PageDownloadHintDialog dialog = (PageDownloadHintDialog) home.getChildFragmentManager()
				.findFragmentByTag("DownloadDialog");
		assertTrue(dialog.getDialog().isShowing());
		assertEquals(serverBase() + path, dialog.getArguments().getString("url"));
	}

	private boolean recorded(int product, int type) {
		// A match needs "proid":<product> followed by a comma, so product 10 does not match a
		// record of 101, together with "typeid":<type>.
		for (String record : server.records("AddMAR"))
			if (record.contains("\"proid\":" + product + ",") && record.contains("\"typeid\":" + type))
				return true;
		return false;
	}

	/** A tap on the entry's cell, as the grid's click handling passes it on. */
	private static void tap(AdapterView<?> grid, int position) {
		// An AdapterView only holds child views for visible rows, so the child index is the
		// position less the first visible position.
		View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
		grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
	}

	private PagerFragment page() {
		return (PagerFragment) activity.getSupportFragmentManager().findFragmentByTag("mContent");
	}

	/** The page is in view in place of the home view, once the fragment change has run. */
	private boolean pageShown() {
		// Idles first so the fragment change has run. Then the page must be shown and the home
		// fragment hidden.
		ShadowLooper.idleMainLooper();
		return !page().isHidden() && activity.getSupportFragmentManager().findFragmentByTag("adFragment").isHidden();
	}

	private String lastUrl() {
		// The last URL the page's shadow WebView was asked to load, or null if none was.
		return shadowOf((WebView) page().getView()).getLastLoadedUrl();
	}
}
