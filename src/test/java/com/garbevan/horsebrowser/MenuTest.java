/*
 * Exercises MainActivity's slide-out menu under Robolectric. Each test starts from reset support
 * state, a running TestServer and a MainActivity whose current page loads a local address. The
 * item helper is the shared path for every click: it opens the menu, checks it is visible, clicks
 * one entry and checks the menu has closed. The tests check three things: the three toggles are
 * stored through SettingsPerences and applied to the window and the page's WebSettings; share
 * wraps a plain-text SEND in a chooser; and exit shows a confirmation dialog before the process is
 * killed.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garbevan.horsebrowser.util.SettingsPerences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/**
 * The menu of MainActivity.
 */
@RunWith(AppTestRunner.class)
public class MenuTest {
	/**
	 * Built fresh in setUp for every test; item and all assertions act on this instance.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestServer.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Gives the current page an address, which the share test expects to find in the shared
		// text.
		main.mContent.loadUrl("http://127.0.0.1/a.html");
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void togglesAreStoredAndApplied() {
		// Taken once before any click, so the same WebSettings object is checked after both rounds
		// of toggling.
		WebSettings page = ((WebView) main.mContent.getView()).getSettings();
		item(R.id.menu_btn_fc);
		item(R.id.menu_btn_nh);
		item(R.id.menu_btn_np);
		assertTrue(SettingsPerences.getSettingsFullScreen());
		// Only the FLAG_FULLSCREEN bit is tested; other window flags may be set or clear.
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(SettingsPerences.getSettingsNoTrace());
		assertTrue(SettingsPerences.getSettingsNoPicture());
		// The no-picture toggle shows up in two page settings at once: network images are blocked
		// and images are not loaded automatically.
		assertTrue(page.getBlockNetworkImage());
		assertFalse(page.getLoadsImagesAutomatically());

		// a second click turns each off again
		item(R.id.menu_btn_fc);
		item(R.id.menu_btn_nh);
		item(R.id.menu_btn_np);
		assertFalse(SettingsPerences.getSettingsFullScreen());
		assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertFalse(SettingsPerences.getSettingsNoTrace());
		assertFalse(SettingsPerences.getSettingsNoPicture());
		assertTrue(page.getLoadsImagesAutomatically());
	}

	@Test
	public void shareOpensAChooser() {
		item(R.id.menu_btn_share);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The page address appears twice, joined by a newline, exactly as this assertion requires.
		assertEquals("http://127.0.0.1/a.html\nhttp://127.0.0.1/a.html", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitAsksFirst() {
		item(R.id.menu_btn_exit);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.soft_exit_dialog_msg), shadowOf(dialog).getMessage());
		// The negative button cancels the exit; idling the main looper runs any work the click
		// posted before the checks.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// finish (back) closes an open menu first, then asks
		main.findViewById(R.id.ib_menu).performClick();
		main.finish();
		assertEquals(View.GONE, main.findViewById(R.id.layout_menu).getVisibility());
		// The same dialog object as before shows that the first finish only closed the menu and
		// opened no new dialog.
		assertTrue(dialog == ShadowAlertDialog.getLatestAlertDialog());
		main.finish();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With the menu already closed, this second finish shows a fresh dialog, and confirming it
		// ends the process.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** Opens the menu and clicks one of its items, which closes it again. */
	private void item(int id) {
		main.findViewById(R.id.ib_menu).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_menu).getVisibility());
		main.findViewById(id).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.layout_menu).getVisibility());
	}
}
