/*
 * Drives SettingActivity end to end from MainActivity's menu. MainActivity is paused and stopped
 * while the settings screen runs, then gets its result and is restarted and resumed. The test then
 * checks that each choice reached the current page's WebSettings, the cookie store and the next
 * search. The search engine and font size are picked through a choice dialog by the choose helper.
 * Zoom, form saving, cache and reopen-page are single-click toggles, starting from the defaults
 * left by TestSupport.reset. A second SettingActivity, built with no intent, shows that the
 * choices were stored and are read back when the screen opens.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garbevan.horsebrowser.util.SettingsPerences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * SettingActivity, opened from the menu for result 1238.
 */
@RunWith(AppTestRunner.class)
public class SettingsTest {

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
	public void settingsReachThePageTheNextSearchAndTheCookies() throws Exception {
		// The controller is kept so MainActivity can later be restarted and resumed as if
		// returning from the settings screen.
		ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = ctl.get();
		// A cookie is set first so the effect of the clear-cookie row can be seen later.
		CookieManager.getInstance().setCookie("http://127.0.0.1/", "k=v");
		main.findViewById(R.id.ib_menu).performClick();
		main.findViewById(R.id.menu_btn_settings).performClick();
		ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(1238, open.requestCode);
		ctl.pause().stop();

		// Built from the intent MainActivity started, so SettingActivity sees the same extras and
		// result target.
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class, open.intent).setup().get();
		assertEquals("Bing", text(s, R.id.settings_search_engine_tv));
		assertEquals("Normal", text(s, R.id.settings_font_size_tv));
		choose(s, R.id.settings_search_engine, "DuckDuckGo");
		choose(s, R.id.settings_font_size_rl, "Larger");
		// Each row flips one boolean; one click turns each on from the reset defaults.
		for (int id : new int[] { R.id.settings_zoom_rl, R.id.settings_form_save_rl, R.id.settings_cache_rl,
				R.id.settings_reopen_page_rl })
			s.findViewById(id).performClick();
		assertTrue(SettingsPerences.getSettingsReOpenPage());
		s.findViewById(R.id.settings_about_rl).performClick();
		PageAbout about = Robolectric.buildActivity(PageAbout.class, shadowOf(s).getNextStartedActivity()).setup().get();
		assertEquals("V 1.0", text(about, R.id.version_id));
		s.findViewById(R.id.settings_clear_cookie_rl).performClick();
		assertEquals(s.getString(R.string.settings_clear_cookie_done), ShadowToast.getTextOfLatestToast());
		s.findViewById(R.id.setting_back_iBtn).performClick();
		assertTrue(s.isFinishing());

		// The cookie is still present after the toast; the test expects it to be gone only once
		// MainActivity has the result and has resumed.
		assertTrue(CookieManager.getInstance().hasCookies());
		shadowOf(main).receiveResult(open.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		ctl.restart().resume();
		assertFalse(CookieManager.getInstance().hasCookies());
		WebSettings page = ((WebView) main.mContent.getView()).getSettings();
		// The "Larger" font choice is expected to appear on the page as a text zoom of 150.
		assertEquals(150, page.getTextZoom());
		assertTrue(page.supportZoom());
		assertTrue(page.getBuiltInZoomControls());
		assertTrue(page.getSaveFormData());
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, page.getCacheMode());

		// the next search uses the chosen engine
		main.findViewById(R.id.ib_urls).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
		UrlEditerActivity u = Robolectric.buildActivity(UrlEditerActivity.class, edit.intent).setup().get();
		((EditText) u.findViewById(R.id.et_key)).setText("cats");
		u.findViewById(R.id.btn_action).performClick();
		shadowOf(main).receiveResult(edit.intent, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
		assertEquals("https://duckduckgo.com/html/?q=cats", ((WebView) main.mContent.getView()).getUrl());

		// the screen shows what is stored when opened again
		s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("DuckDuckGo", text(s, R.id.settings_search_engine_tv));
		assertEquals("Larger", text(s, R.id.settings_font_size_tv));
		assertTrue(((CheckBox) s.findViewById(R.id.settings_reopen_page_btn)).isChecked());
	}

	/** Clicks a row that opens BaseActivity's choice dialog and picks the named item. */
	private static void choose(SettingActivity s, int row, String name) {
		s.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's container may hold views other than buttons, so only Buttons whose text
		// matches are clicked.
		ViewGroup items = (ViewGroup) dialog.findViewById(R.id.dialog_linearlayout);
		for (int i = 0; i < items.getChildCount(); i++) {
			View item = items.getChildAt(i);
			if (item instanceof Button && name.equals(((Button) item).getText().toString())) {
				item.performClick();
				assertFalse(dialog.isShowing());
				// The row id decides which label must now show the chosen name: the engine label
				// for the engine row, the font-size label otherwise.
				assertEquals(name, text(s, row == R.id.settings_search_engine ? R.id.settings_search_engine_tv
						: R.id.settings_font_size_tv));
				return;
			}
		}
		// Reached only when no button in the dialog has the requested text.
		throw new AssertionError(name + " not offered");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
