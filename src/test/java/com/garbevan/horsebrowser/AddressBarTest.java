/*
 * Drives MainActivity's address bar through UrlEditerActivity under Robolectric. Each step opens
 * the editor from ib_urls, types into et_key, presses btn_action, and hands the editor's result
 * back to MainActivity through back(). It then reads the last URL the page's WebView was told to
 * load. In these tests a URL comes back as result code 1 and a search as code 2.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.util.SettingsPerences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The address bar (UrlEditerActivity) opened from MainActivity's ib_urls.
 */
@RunWith(AppTestRunner.class)
public class AddressBarTest {
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestSupport.reset();
		main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void urlLoadsTextSearchesAndEntriesAreListedForReuse() throws Exception {
		// a URL without a scheme gets http://
		assertEquals(1, enter(open(), "example.com"));
		assertEquals("http://example.com", loaded());
		// the editor starts with the page's URL; other text is searched with the setting's prefix
		UrlEditerActivity editor = open();
		assertEquals("http://example.com", ((EditText) editor.findViewById(R.id.et_key)).getText().toString());
		SettingsPerences.setSettingsSearchEngine("http://search.test/?q=,Test,more");
		assertEquals(2, enter(editor, "horse"));
		assertEquals("http://search.test/?q=horse", loaded());

		// both entries are listed; a tap returns the entry as it was entered
		editor = open();
		ListView list = (ListView) editor.findViewById(R.id.lv_history);
		assertEquals(2, list.getAdapter().getCount());
		// The two rows are found by text, so the test does not rest on their order; url stays -1
		// if "example.com" is absent and the next assertion fails.
		int url = -1;
		for (int i = 0; i < 2; i++)
			if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals("example.com"))
				url = i;
		assertTrue(url >= 0);
		list.performItemClick(null, url, url);
		// A tapped history row finishes the editor with code 1 and the raw entry in KEY;
		// MainActivity adds the scheme itself.
		assertEquals(1, back(editor));
		assertEquals("example.com", shadowOf(editor).getResultIntent().getStringExtra("KEY"));
		assertEquals("http://example.com", loaded());
	}

	@Test
	public void emptyTextReturnsNothingAndSchemesAndDefaultEngine() throws Exception {
		// The scheme is found whatever its case, and the URL is loaded exactly as typed.
		assertEquals(1, enter(open(), "HTTPS://Example.com/a"));
		assertEquals("HTTPS://Example.com/a", loaded());
		// "http" inside the host is no scheme
		assertEquals(1, enter(open(), "www.httpwatch.com"));
		assertEquals("http://www.httpwatch.com", loaded());
		// no search-engine setting: search_url_root, cut at its comma
		assertEquals(2, enter(open(), "two words"));
		String root = main.getString(R.string.search_url_root);
		assertEquals(root.substring(0, root.indexOf(',')) + "two words", loaded());

		UrlEditerActivity editor = open();
		editor.findViewById(R.id.iv_clear).performClick();
		// Empty text cancels with no result intent, so the page keeps the last search.
		assertEquals(Activity.RESULT_CANCELED, enter(editor, ""));
		assertNull(shadowOf(editor).getResultIntent());
		assertEquals(root.substring(0, root.indexOf(',')) + "two words", loaded());
		// Three rows, one for each non-empty entry of this test; the empty one adds none.
		assertEquals(3, new DBBMHistory(main).queryBMHistory(0, 4, 1, 20).size());

		// opened on text that is no address, the button searches it as it stands
		editor = Robolectric.buildActivity(UrlEditerActivity.class,
				new Intent(main, UrlEditerActivity.class).putExtra("URLS", "two words")).setup().get();
		// Opened on text that is no address, the button shows the toDuserpage label and gives a
		// search result.
		assertEquals(main.getString(R.string.toDuserpage), ((TextView) editor.findViewById(R.id.btn_action)).getText().toString());
		editor.findViewById(R.id.btn_action).performClick();
		assertEquals(2, back(editor));
	}

	private UrlEditerActivity open() {
		main.findViewById(R.id.ib_urls).performClick();
		// The same intent is handed to receiveResult later, so MainActivity sees the request it
		// made.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(UrlEditerActivity.class, intent).setup().get();
	}

	/** Types the text, presses the action button and hands the result to MainActivity. */
	private int enter(UrlEditerActivity editor, String text) {
		((EditText) editor.findViewById(R.id.et_key)).setText(text);
		editor.findViewById(R.id.btn_action).performClick();
		return back(editor);
	}

	private int back(UrlEditerActivity editor) {
		ShadowActivity shadow = shadowOf(editor);
		// Each result path must have finished the editor.
		assertTrue(editor.isFinishing());
		shadowOf(main).receiveResult(editor.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		// Idling runs any load MainActivity posts, so loaded() sees it.
		ShadowLooper.idleMainLooper();
		return shadow.getResultCode();
	}

	private String loaded() {
		return shadowOf((WebView) main.mContent.getView()).getLastLoadedUrl();
	}
}
