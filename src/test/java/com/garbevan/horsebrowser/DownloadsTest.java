/*
 * Follows a download from a page through to the downloads list. The WebView's download listener
 * opens PageDownloadHintDialog, and its download button asks for DownLoadService; Robolectric only
 * records that request, so the test builds and drives the service itself. The service writes files
 * under external storage's Download folder and rows in DBDownloadFile. Later steps read those rows
 * for complete ("1") or cancelled ("3") states, and check notifications and "down" broadcasts.
 * PagerDownload then lists the rows, starts the installer for an .apk, and deletes selected or all
 * rows with their files after an alert dialog is confirmed.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbevan.horsebrowser.db.DBDownloadFile;
import com.garbevan.horsebrowser.model.DownloadFile;
import com.garbevan.horsebrowser.service.DownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

/**
 * The download dialog of a page starts DownLoadService, which stores the file and its row;
 * PagerDownload installs, deletes the selected rows and clears all.
 */
@RunWith(AppTestRunner.class)
public class DownloadsTest {
	/**
	 * The server root: ZYA_URL with every "/Api/" removed. Each download URL is built on it.
	 */
	private static final String SERVER = System.getenv("ZYA_URL").replace("/Api/", "");

	/**
	 * Built on the first download and reused for later ones, so both downloads run in one service
	 * instance. starts supplies increasing start ids.
	 */
	private ServiceController<DownLoadService> service;
	private int starts;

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
	public void downloadsListsInstallsAndDeletes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
		File apps = new File(downloads, "apps");
		// The apps folder must exist before the chooser opens so that it gets listed. mkdirs
		// returns false if the folder is already there, so this also checks it is new.
		assertTrue(apps.mkdirs());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The page's download opens the dialog: name, default folder, size from the server.
		final PageDownloadHintDialog dialog = openDialog(main, SERVER + "/apk/game.apk");
		View view = dialog.getView();
		assertEquals("game.apk", text(view, R.id.file_name_et));
		assertEquals(downloads.getPath() + "/", text(view, R.id.dir_bt));
		// contentLength is read back from the dialog after it opens. 289 is game.apk's length,
		// which is checked again on the saved file.
		TestSupport.until(() -> dialog.contentLength == 289);
		// The chooser lists the subfolders; entering "apps" and saving makes it the folder.
		view.findViewById(R.id.dir_bt).performClick();
		// Only back leaves the chooser, once for its press and release.
		key(dialog, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		// KEYCODE_A and back's ACTION_DOWN leave the chooser open with ll still gone. Only back's
		// ACTION_UP closes it and shows ll again.
		key(dialog, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertEquals(View.GONE, view.findViewById(R.id.ll).getVisibility());
		key(dialog, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, view.findViewById(R.id.ll).getVisibility());
		view.findViewById(R.id.dir_bt).performClick();
		// The chooser's list is dhv's second child. Item 0 is ".." and item 1 is apps.
		ListView folders = (ListView) ((ViewGroup) dialog.dhv).getChildAt(1);
		assertEquals("..", folders.getAdapter().getItem(0));
		assertEquals("apps", folders.getAdapter().getItem(1));
		// A null view is enough for this click. Position 1 enters apps, and save_file_bt makes it
		// the folder that dir_bt shows.
		folders.performItemClick(null, 1, 1);
		view.findViewById(R.id.save_file_bt).performClick();
		assertEquals(apps.getPath() + "/", text(view, R.id.dir_bt));
		download(view);
		final File game = new File(apps, "game.apk");
		// A second download, to the default folder, as the chooser's cancel leaves it, under the
		// name typed.
		PageDownloadHintDialog second = openDialog(main, SERVER + "/apk/update.apk");
		// Entering a folder and then pressing cancel_flui_bt leaves the default Download folder,
		// where renamed.apk is expected.
		second.getView().findViewById(R.id.dir_bt).performClick();
		((ListView) ((ViewGroup) second.dhv).getChildAt(1)).performItemClick(null, 1, 1);
		second.getView().findViewById(R.id.cancel_flui_bt).performClick();
		((EditText) second.getView().findViewById(R.id.file_name_et)).setText("renamed.apk");
		download(second.getView());
		final File update = new File(downloads, "renamed.apk");
		// Both rows must exist and be complete ("1") before file sizes are read. 289 and 294 are
		// the byte lengths of the two files.
		TestSupport.until(() -> rows().size() == 2 && "1".equals(rows().get(0).getIsComplete())
				&& "1".equals(rows().get(1).getIsComplete()));
		assertEquals(289, game.length());
		assertEquals(294, update.length());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// One notification and one broadcast with "down" true per finished download, two of each.
		assertEquals(2, shadowOf(nm).getAllNotifications().size());
		assertEquals(2, countBroadcasts(app, PagerDownload.DOWNLOAD_BROADCAST));

		// The list: a tap on a finished .apk opens the installer.
		PagerDownload list = Robolectric.buildActivity(PagerDownload.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView lv = (ListView) list.findViewById(R.id.list);
		assertEquals(2, lv.getCount());
		// Row order is not assumed: g is the game row's index, 0 or 1.
		int g = "game.apk".equals(((DownloadFile) lv.getItemAtPosition(0)).getName()) ? 0 : 1;
		lv.performItemClick(lv.getChildAt(g), g, g);
		// The tap starts ACTION_VIEW with the package-archive type on the saved file. Canonical
		// paths are compared because the URI path and the File path may differ in form.
		Intent install = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(game.getCanonicalPath(), new File(install.getData().getPath()).getCanonicalPath());
		// so does the row's install button, for an archive that is not installed
		((DownloadFile) lv.getItemAtPosition(g)).setInstall("0");
		// The install flag is set to "0" so the row counts as not installed, and the view is drawn
		// fresh from the adapter so it picks up the change.
		lv.getAdapter().getView(g, null, lv).findViewById(R.id.adapter_download_install).performClick();
		install = shadowOf(list).getNextStartedActivity();
		assertEquals(game.getCanonicalPath(), new File(install.getData().getPath()).getCanonicalPath());

		// A long press selects; the checked row and its file go after the confirm dialog.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(g), g, g);
		ShadowLooper.idleMainLooper();
		// After the long press turns on selection, the game row's check box is clicked. The next
		// assertion draws the row again and expects it still checked.
		lv.getChildAt(g).findViewById(R.id.adapter_download_checkBox).performClick();
		// a row drawn again keeps its check
		assertTrue(((CheckBox) lv.getAdapter().getView(g, null, lv).findViewById(R.id.adapter_download_checkBox))
				.isChecked());
		// With a row checked, the bottom button reads delete_process. Confirming removes that row
		// and game.apk and leaves renamed.apk.
		confirmDelete(list, R.string.delete_process);
		TestSupport.until(() -> !game.exists());
		assertEquals(1, rows().size());
		assertEquals("renamed.apk", rows().get(0).getName());
		assertTrue(update.exists());
		// Clear all, again after the confirm dialog.
		confirmDelete(list, R.string.delete_task);
		// With nothing checked, the button reads delete_task. Confirming clears every row and
		// file, and the list view empties too.
		TestSupport.until(() -> !update.exists());
		assertEquals(0, rows().size());
		assertEquals(0, lv.getCount());
	}

	@Test
	public void aFailedDownloadEndsCancelledNotComplete() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
		Intent intent = new Intent(app, DownLoadService.class).putExtra("url", SERVER + "/apk/missing.apk")
				.putExtra("dir", downloads.getPath() + "/");
		// The service is started straight from an intent with url and dir extras, for a file the
		// server does not have.
		Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
		// The failed download leaves one row in state "3" and no notification.
		TestSupport.until(() -> rows().size() == 1 && "3".equals(rows().get(0).getIsComplete()));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	private static void key(PageDownloadHintDialog dialog, int action, int code) {
		// Goes through the dialog's window so the dialog's own key handling sees the event.
		dialog.getDialog().dispatchKeyEvent(new KeyEvent(action, code));
	}

	private static PageDownloadHintDialog openDialog(MainActivity main, String url) {
		View page = main.mContent.getView();
		// Fires the WebView's download listener with an .apk MIME type and length 0. The dialog is
		// then found in the activity's fragment manager by tag.
		shadowOf((WebView) page).getDownloadListener().onDownloadStart(url, "", "",
				"application/vnd.android.package-archive", 0);
		ShadowLooper.idleMainLooper();
		return (PageDownloadHintDialog) main.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
	}

	/** The dialog's download button, then the service the dialog started (one service for all). */
	private void download(View dialogView) {
		dialogView.findViewById(R.id.download_bt).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownLoadService.class.getName(), intent.getComponent().getClassName());
		// The first download builds and creates the controller; later ones hand it the new intent.
		// onCreate therefore runs once, and the start ids go 1, 2.
		if (service == null)
			service = Robolectric.buildService(DownLoadService.class, intent).create();
		else
			service.withIntent(intent);
		service.startCommand(0, ++starts);
	}

	private static void confirmDelete(PagerDownload list, int label) {
		TextView bottom = (TextView) list.findViewById(R.id.delete);
		assertEquals(list.getString(label), bottom.getText().toString());
		bottom.performClick();
		// Presses the alert's positive button, then idles the main looper before the caller checks
		// the result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@SuppressWarnings("unchecked")
	private static List<DownloadFile> rows() {
		// Reads the rows again on every call, since TestSupport.until conditions call it
		// repeatedly.
		return new DBDownloadFile().getAllDownloadFile();
	}

	private static int countBroadcasts(Application app, String action) {
		int n = 0;
		// Counts only intents with the given action and the "down" extra true; any other broadcast
		// is skipped.
		for (Intent i : shadowOf(app).getBroadcastIntents())
			if (action.equals(i.getAction()) && i.getBooleanExtra("down", false))
				n++;
		return n;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
