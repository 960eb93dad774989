/*
 * Walks the bookmark and history screens end to end. Each activity that a click starts is built
 * from the intent its parent recorded, and its result is passed back by hand with receiveResult.
 * The static helpers mark, answer, click and names are shared with BookmarkDbTest.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbevan.horsebrowser.adapter.BookmarkAdapter;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.db.DBManager;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.SettingsPerences;
import com.garbevan.horsebrowser.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmarks and history, from the menu's add button and the bookmark screen.
 */
@RunWith(AppTestRunner.class)
public class BookmarksTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestServer.start();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void bookmarkInChosenFolderThenTapLoadsIt() throws Exception {
		// News is made before any screen opens, so it is the folder tree's first row.
		new DBBMHistory(RuntimeEnvironment.getApplication()).createFolder("0", "News");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// These pages come from the stub server on 127.0.0.1.
		main.mContent.loadUrl("http://127.0.0.1/a.html");
		main.findViewById(R.id.menu_btn_add).performClick();
		AddBookMarkActivity add = Robolectric.buildActivity(AddBookMarkActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();

		// the folder comes from BMFloderActivity's tree
		add.findViewById(R.id.layout_location).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		BMFloderActivity floder = Robolectric.buildActivity(BMFloderActivity.class, pick.intent).setup().get();
		ListView tree = (ListView) floder.findViewById(R.id.id_tree);
		// Tapping row 0, News, picks it and finishes the chooser.
		tree.performItemClick(tree.getAdapter().getView(0, null, tree), 0, 0);
		assertTrue(floder.isFinishing());
		// Handing the chooser's result back makes the location read News.
		shadowOf(add).receiveResult(pick.intent, shadowOf(floder).getResultCode(), shadowOf(floder).getResultIntent());
		assertEquals("News", ((TextView) add.findViewById(R.id.tv_location)).getText().toString());
		add.findViewById(R.id.ibtn_finish).performClick();
		assertTrue(add.isFinishing());

		// a home bookmark is type 3 in folder 0
		main.mContent.loadUrl("http://127.0.0.1/b.html");
		main.findViewById(R.id.menu_btn_add).performClick();
		add = Robolectric.buildActivity(AddBookMarkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// iv_homebm makes it a home bookmark, read back with type 3. Its name is its URL here.
		add.findViewById(R.id.iv_homebm).performClick();
		add.findViewById(R.id.ibtn_finish).performClick();
		assertEquals("[http://127.0.0.1/b.html]", names(new DBBMHistory(add).queryBMHistory(0, 3, 1, 20)));

		// the bookmark list: open the folder, tap the bookmark; the page loads its URL
		main.findViewById(R.id.menu_btn_type).performClick();
		ShadowActivity.IntentForResult list = shadowOf(main).getNextStartedActivityForResult();
		BookmarkActivity bm = Robolectric.buildActivity(BookmarkActivity.class, list.intent).setup().visible().get();
		click((ListView) bm.bmFragment[0].getView(), "News");
		// The bookmark saved in News is named by its URL, so the tap looks it up by that text.
		click((ListView) bm.getCurShowFagment().getView(), "http://127.0.0.1/a.html");
		assertTrue(bm.isFinishing());
		shadowOf(main).receiveResult(list.intent, shadowOf(bm).getResultCode(), shadowOf(bm).getResultIntent());
		// The list's result makes MainActivity load the tapped URL.
		assertEquals("http://127.0.0.1/a.html", ((WebView) main.mContent.getView()).getUrl());
	}

	@Test
	public void foldersNewRenameAndClearHistory() throws Exception {
		// One history row, so the history tab has something to clear.
		new DBBMHistory(RuntimeEnvironment.getApplication()).Add(mark(2, 0, "http://127.0.0.1/h.html", "h"));
		BookmarkActivity bm = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
		// an empty name gives a toast and no folder
		answer(bm.findViewById(R.id.bottom_action), "");
		assertEquals(bm.getString(R.string.bookmark_no_name), ShadowToast.getTextOfLatestToast());
		assertEquals("[]", names(bm.bmFragment[0].getAdapter()));
		answer(bm.findViewById(R.id.bottom_action), "Work");
		assertEquals("[Work]", names(bm.bmFragment[0].getAdapter()));

		// in delete mode a folder row's button renames it
		ListView lv = (ListView) bm.bmFragment[0].getView();
		// The long click turns on delete mode; only in that mode does a folder row's R.id.to
		// button open the rename dialog.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
		View rename = lv.getAdapter().getView(0, null, lv).findViewById(R.id.to);
		answer(rename, "Jobs");
		assertEquals("[Jobs]", names(bm.bmFragment[0].getAdapter()));
		// A rename also leaves delete mode.
		assertFalse(bm.bmFragment[0].getAdapter().isOperateDel());

		// the history tab: clear history after the confirm dialog
		bm.findViewById(R.id.widget_right).performClick();
		assertEquals("[h]", names(bm.bmFragment[1].getAdapter()));
		// On the history tab the bottom action clears history, and only after the dialog's
		// positive button.
		bm.findViewById(R.id.bottom_action).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("[]", names(bm.bmFragment[1].getAdapter()));
		// Clearing history leaves folders alone.
		assertEquals("[Jobs]", names(bm.bmFragment[0].getAdapter()));
	}

	/**
	 * Builds an unsaved row stamped with the current time; callers that need an order set the time
	 * themselves.
	 */
	static Bookmark mark(int type, int dId, String url, String name) {
		Bookmark b = new Bookmark();
		b.setType(type);
		b.setdId(dId);
		b.setUrl(url);
		b.setUrlName(name);
		b.setTime(Util.getCurrentTime());
		return b;
	}

	/** Clicks the view that opens a name dialog, types the name and presses OK. */
	static void answer(View view, String name) {
		view.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the list refresh posted by the dialog run before the caller checks it.
		ShadowLooper.idleMainLooper();
	}

	static void click(ListView lv, String name) {
		// Idling first lets posted loads fill the adapter before it is searched.
		ShadowLooper.idleMainLooper();
		BookmarkAdapter adapter = (BookmarkAdapter) lv.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Bookmark b = adapter.getItem(i);
			if (name.equals(b.getUrlName())) {
				// Clicks the first row whose name matches, passing a fresh row view as the clicked
				// item.
				lv.performItemClick(adapter.getView(i, null, lv), i, i);
				return;
			}
		}
		// When no row matches, the error lists the names that are there.
		throw new AssertionError(name + " not in " + names(adapter));
	}

	static String names(BookmarkAdapter adapter) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(adapter.getItem(i).getUrlName());
		return names.toString();
	}

	/**
	 * Wrapping the list in a BookmarkAdapter makes it print in the same "[a, b]" form as a
	 * screen's list.
	 */
	static String names(List<Bookmark> list) {
		return names(new BookmarkAdapter(RuntimeEnvironment.getApplication(), list));
	}
}
