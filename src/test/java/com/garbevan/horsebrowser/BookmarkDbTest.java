/*
 * Checks the rules bookmarks rest on, straight against DBBMHistory's database and through
 * BookmarkActivity's lists. Rows are built with BookmarksTest's mark helper, and lists are
 * compared as text by its names helper. The last test also reaches DBManager, BookmarkDao and the
 * SQL builders directly.
 */
package com.garbevan.horsebrowser;

import static com.garbevan.horsebrowser.BookmarksTest.click;
import static com.garbevan.horsebrowser.BookmarksTest.mark;
import static com.garbevan.horsebrowser.BookmarksTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.garbevan.horsebrowser.adapter.BookmarkAdapter;
import com.garbevan.horsebrowser.db.BookmarkDao;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.db.DBManager;
import com.garbevan.horsebrowser.db.SQLBuilder;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.model.FileDirectory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules bookmarks rest on: DBBMHistory's paging and folders, BookmarkActivity's delete mode and folder stack.
 */
@RunWith(AppTestRunner.class)
public class BookmarkDbTest {
	private DBBMHistory db;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		db = new DBBMHistory(RuntimeEnvironment.getApplication());
	}

	@Test
	public void pagesFoldersRenameAndDelete() {
		// Times 10:00 to 10:24 make h24 the newest and h0 the oldest, so newest-first order
		// follows the index backwards.
		for (int i = 0; i < 25; i++) {
			Bookmark b = mark(2, 0, "http://h/" + i, "h" + i);
			b.setTime(String.format("2024-01-01 10:%02d:00", i));
			db.Add(b);
		}
		// Page 2 of 20 holds h4 to h0, five rows, so 25 rows exist in all: this repeat of h3's URL
		// added none, and h3 kept its name.
		db.Add(mark(2, 0, "http://h/3", "again"));
		// newest first, 20 a page, a kept URL is not added twice
		List<Bookmark> page2 = db.queryBMHistory(0, 2, 2, 20);
		assertEquals(20, db.queryBMHistory(0, 2, 1, 20).size());
		assertEquals("[h4, h3, h2, h1, h0]", names(page2));

		// folders (type 3) lead every bookmark page, and only there
		db.createFolder("0", "F");
		db.createFolder("0", "G");
		db.createFolder("0", "H");
		db.Add(mark(1, 0, "http://b/1", "b1"));
		// Page 1 lists F, G, H then b1. Page 2 has no bookmarks left, yet it still repeats the
		// three folders.
		List<Bookmark> top = db.queryBMHistory(0, 1, 1, 20);
		assertEquals("[F, G, H, b1]", names(top));
		assertEquals(3, top.get(0).getType());
		assertEquals("[F, G, H]", names(db.queryBMHistory(0, 1, 2, 20)));

		// Ids go in as text; deleteFolder and delete take a comma-separated id list.
		db.renameFolder(top.get(1).getId() + "", "G2");
		db.deleteFolder(top.get(0).getId() + "," + top.get(2).getId());
		// This removes h4 and h3, leaving 23 rows, so page 2 now holds rows 21 to 23: h2, h1, h0.
		db.delete(page2.get(0).getId() + "," + page2.get(1).getId());
		assertEquals("[G2, b1]", names(db.queryBMHistory(0, 1, 1, 20)));
		assertEquals("[h2, h1, h0]", names(db.queryBMHistory(0, 2, 2, 20)));
		db.clearHistory();
		assertEquals(0, db.queryBMHistory(0, 2, 1, 20).size());
	}

	@Test
	public void deleteModeDeletesSelectedRows() throws Exception {
		db.createFolder("0", "F");
		db.createFolder("0", "G");
		db.Add(mark(1, 0, "http://b/1", "b1"));
		db.Add(mark(1, 0, "http://b/2", "b2"));
		BookmarkActivity bm = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
		ListView lv = (ListView) bm.bmFragment[0].getView();
		// Position 2 is b1, behind folders F and G; the long click turns on delete mode.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
		assertEquals(View.VISIBLE, bm.findViewById(R.id.bookmark_complate).getVisibility());
		assertEquals(bm.getString(R.string.bookmark_delete_history), text(bm, R.id.bottom_action));
		// no tab switch while selecting; back only leaves delete mode
		bm.findViewById(R.id.widget_right).performClick();
		assertEquals(bm.getString(R.string.bookmark_toast_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(0, bm.curFragment);
		bm.onBackPressed();
		assertFalse(bm.isFinishing());
		assertFalse(bm.bmFragment[0].getAdapter().isOperateDel());
		assertEquals(bm.getString(R.string.bookmark_new_folder), text(bm, R.id.bottom_action));

		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
		// a row view used again for another bookmark shows that bookmark's own check
		BookmarkAdapter adapter = bm.bmFragment[0].getAdapter();
		// A row view built for position 2 is reused for 3: the check must follow the bookmark, not
		// the view.
		View row = adapter.getView(2, null, lv);
		row.findViewById(R.id.labelcontent_checkbox).performClick();
		assertFalse(((CheckBox) adapter.getView(3, row, lv).findViewById(R.id.labelcontent_checkbox)).isChecked());
		assertEquals("[" + adapter.getItem(2).getUrlName() + "]", names(adapter.getOperateDelData()));
		assertTrue(((CheckBox) adapter.getView(2, row, lv).findViewById(R.id.labelcontent_checkbox)).isChecked());
		// This second click clears the selection again, so only F, b1 and b2 are chosen before the
		// delete.
		row.findViewById(R.id.labelcontent_checkbox).performClick();
		click(lv, "F");
		click(lv, "b1");
		click(lv, "b2");
		// The bottom action removes the chosen rows from both the list and the database, leaving
		// only G.
		bm.findViewById(R.id.bottom_action).performClick();
		assertEquals("[G]", names(bm.bmFragment[0].getAdapter()));
		assertEquals("[G]", names(db.queryBMHistory(0, 1, 1, 20)));
	}

	@Test
	public void folderStackBackReturnsToParent() throws Exception {
		db.createFolder("0", "Top");
		// Parent "1" and folder 2 below are the ids the first two folders get in the freshly reset
		// database, as the listing inside Top shows.
		db.createFolder("1", "Inner");
		db.Add(mark(1, 1, "http://b/mid", "mid"));
		db.Add(mark(1, 2, "http://b/deep", "deep"));
		BookmarkActivity bm = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
		click((ListView) bm.bmFragment[0].getView(), "Top");
		assertEquals("Top", text(bm, R.id.title_text));
		// Inside a folder the tab pager is hidden and the title shows the folder's name.
		assertEquals(View.GONE, bm.findViewById(R.id.bookmark_historyitem_view_pager).getVisibility());
		// a folder made here goes under the open folder
		BookmarksTest.answer(bm.findViewById(R.id.bottom_action), "Sub");
		assertEquals("[Inner, Sub, mid]", names(bm.getCurShowFagment().getAdapter()));
		click((ListView) bm.getCurShowFagment().getView(), "Inner");
		assertEquals("Inner", text(bm, R.id.title_text));
		assertEquals("[deep]", names(bm.getCurShowFagment().getAdapter()));

		// Each to_back press pops one folder; from the top level it finishes the activity.
		back(bm);
		assertEquals("Top", text(bm, R.id.title_text));
		assertEquals("[Inner, Sub, mid]", names(bm.getCurShowFagment().getAdapter()));
		back(bm);
		assertEquals(bm.getString(R.string.bookmark_title), text(bm, R.id.title_text));
		assertEquals(View.VISIBLE, bm.findViewById(R.id.bookmark_historyitem_view_pager).getVisibility());
		assertEquals("[Top]", names(bm.bmFragment[0].getAdapter()));
		back(bm);
		assertTrue(bm.isFinishing());
	}

	@Test
	public void cursorsStayReadableAndTheUnusedDaoAndBuildersWork() {
		// a cursor from DBManager.query is read after a write
		db.createFolder("0", "F");
		Cursor folders = DBManager.query("select * from Folder");
		DBManager.execSql("update Folder set Name=? where Name=?", new Object[] { "F2", "F" });
		// The cursor was opened before the update and must still move to its first row.
		assertTrue(folders.moveToFirst());
		folders.close();

		// BookmarkDao lists each row, bookmark or folder, as its own entry
		BookmarkDao dao = new BookmarkDao();
		dao.addBookmark(mark(1, 0, "http://dao/1", "d1"));
		dao.addBookmark(mark(1, 0, "http://dao/2", "d2"));
		assertEquals("[d1, d2]", names(dao.getAllBookmark(0)));
		// Each MatrixCursor row becomes one FileDirectory, in cursor order.
		MatrixCursor files = new MatrixCursor(new String[] { "fileName", "pId", "dId" });
		files.addRow(new Object[] { "A", 0, 1 });
		files.addRow(new Object[] { "B", 0, 2 });
		List<FileDirectory> dirs = dao.parserFile(new ArrayList<FileDirectory>(), files, new FileDirectory());
		assertEquals("A", dirs.get(0).getFileName());
		assertEquals("B", dirs.get(1).getFileName());

		// the SQL builders join where conditions with "and" and write a valid update
		SQLiteDatabase sql = SQLiteDatabase.create(null);
		sql.execSQL("create table Bookmark (url text, type text, urlName text)");
		// Rows (u,1,a), (u,2,b), (v,1,c). With "and", the update touches only a, and the query
		// finds one row; with "or" both would touch three. The delete removes only b, leaving 2
		// rows.
		sql.execSQL("insert into Bookmark values ('u', '1', 'a'), ('u', '2', 'b'), ('v', '1', 'c')");
		SQLBuilder.UpdateBuilder update = new SQLBuilder.UpdateBuilder(Bookmark.class);
		update.setArgs("urlName", "x");
		update.whereArgs("url", "u");
		update.whereArgs("type", "1");
		sql.execSQL(create(update));
		SQLBuilder.QueryBuilder query = new SQLBuilder.QueryBuilder(Bookmark.class);
		query.whereArgs("urlName", "x");
		query.whereArgs("type", "1");
		Cursor found = sql.rawQuery(create(query), null);
		assertEquals(1, found.getCount());
		found.close();
		SQLBuilder.DeleteBuilder delete = new SQLBuilder.DeleteBuilder(Bookmark.class);
		delete.whereArgs("url", "u");
		delete.whereArgs("type", "2");
		sql.execSQL(create(delete));
		assertEquals(2, DatabaseUtils.queryNumEntries(sql, "Bookmark"));
		sql.close();
	}

	private static String create(Object builder) {
		// Each builder's SQL text comes from its create method, reached by reflection.
		return ReflectionHelpers.callInstanceMethod(builder, "create");
	}

	private static void back(BookmarkActivity bm) {
		bm.findViewById(R.id.to_back).performClick();
		// Idling runs the list reload the back press posts before the title and list are read.
		ShadowLooper.idleMainLooper();
	}

	private static String text(BookmarkActivity bm, int id) {
		return ((TextView) bm.findViewById(id)).getText().toString();
	}
}
