/*
 * Tests the version-update flow through the app's own dialogs. Every test starts the shared server
 * once and clears the leftover statics first, and stops MainActivity's background work afterwards.
 * The first test follows the real path from MainActivity's timer to the installer intent. The
 * second builds the server's reply by hand and passes it to a fresh VersionUtil handler. The third
 * wraps VersionUtil's handler so the parsed reply can be checked. The helpers find dialogs by
 * owner and title, and click buttons only after checking their label.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbevan.horsebrowser.model.ARModel;
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.horsebrowser.util.VersionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * After the start the server's higher version is offered; Update downloads the APK with
 * progress and opens the installer; Cancel closes; a forced update (level 1) declined ends the app.
 * Rule: no dialog when the server has no higher version.
 */
@RunWith(AppTestRunner.class)
public class VersionUpdateTest {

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
	public void higherVersionIsOfferedDownloadedAndInstalled() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the ad timer (3 s) runs the version check
		TestSupport.until(() -> dialog(main, main.getString(R.string.soft_version)) != null);
		AlertDialog offer = dialog(main, main.getString(R.string.soft_version));
		assertEquals("Version 1.1 is ready.\nFaster pages and fewer bugs.",
				((TextView) shadowOf(offer).getView()).getText().toString());
		click(offer, AlertDialog.BUTTON_POSITIVE, R.string.update);

		final AlertDialog progress = dialog(main, main.getString(R.string.isdownloading));
		// The progress dialog closes when the download ends; until() idles the main looper every
		// 50 ms for at most 10 s.
		TestSupport.until(() -> !progress.isShowing());
		ProgressBar bar = find(shadowOf(progress).getView(), ProgressBar.class);
		// The bar's max and final progress both equal the saved file's length checked below (294
		// bytes), so the download ran to its end.
		assertEquals(294, bar.getMax());
		assertEquals(294, bar.getProgress());
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(294, new File(install.getData().getPath()).length());
		// Accepting the update leaves the activity running; only a declined level-1 update
		// finishes it.
		assertFalse(main.isFinishing());
	}

	@Test
	public void cancelClosesButAForcedUpdateDeclinedEndsTheApp() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String exit = main.getString(R.string.soft_exit_dialog_title);
		AlertDialog offer = offer(main, 0);
		click(offer, AlertDialog.BUTTON_NEGATIVE, R.string.cancel);
		assertFalse(offer.isShowing());
		// Level 0 is optional, so Cancel brings up no exit dialog.
		assertNull(dialog(main, exit));
		// level 1: declining finishes the app, which asks before it exits
		offer = offer(main, 1);
		click(offer, AlertDialog.BUTTON_NEGATIVE, R.string.cancel);
		assertFalse(offer.isShowing());
		assertTrue(dialog(main, exit).isShowing());
	}

	@Test
	public void noDialogWhenTheServerHasNoHigherVersion() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Raising the installed versionCode to 2 makes the server answer with resultCode NULL, as
		// asserted below.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
		VersionUtil check = new VersionUtil(activity, activity, null);
		// The original handler is kept and called from the wrapper, so its dialog logic still runs
		// after the reply has been recorded.
		final Handler handler = check.hand;
		final ARModel[] reply = new ARModel[1];
		check.hand = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reply[0] = (ARModel) msg.getData().getSerializable("result");
				handler.handleMessage(msg);
			}
		};
		check.start();
		// The wrapper runs on the main looper, which until() idles until the reply arrives.
		TestSupport.until(() -> reply[0] != null);
		assertEquals("NULL", reply[0].getResultCode());
		assertNull(dialog(activity, activity.getString(R.string.soft_version)));
	}

	/** The server's reply as VersionsService hands it to VersionUtil, with the given level. */
	private static AlertDialog offer(MainActivity main, int level) {
		ARModel model = new ARModel();
		model.setResultCode("OK");
		model.setReusltContent("{\"id\":\"3\",\"vCode\":3,\"vName\":\"1.2\",\"level\":" + level
				+ ",\"path\":\"http://127.0.0.1/none.apk\",\"messageEN\":\"Update now.\",\"messageCN\":\"\"}");
		Bundle data = new Bundle();
		data.putSerializable("result", model);
		Message msg = Message.obtain();
		msg.what = StaticSettings.RESULT_OK;
		msg.setData(data);
		// handleMessage is called directly on the test thread, so the offer is shown synchronously
		// and no looper is needed before reading it.
		new VersionUtil(main, main, null).hand.handleMessage(msg);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update now.", ((TextView) shadowOf(offer).getView()).getText().toString());
		return offer;
	}

	private static void click(AlertDialog dialog, int which, int label) {
		// The label is checked before the click, so a swapped button fails here instead of running
		// the wrong branch.
		assertEquals(RuntimeEnvironment.getApplication().getString(label), dialog.getButton(which).getText().toString());
		dialog.getButton(which).performClick();
		// Idling runs whatever the click posted to the main thread, such as dismissal or the next
		// dialog.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The last dialog this activity showed with this title (the timer of an earlier test's activity
	 * may still show its own).
	 */
	private static AlertDialog dialog(Activity owner, String title) {
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			Context c = d.getContext();
			// Unwraps nested ContextWrappers until it reaches the owner or a context that is not a
			// wrapper. Dialogs of other activities end on a different context and are skipped.
			while (c instanceof ContextWrapper && c != owner)
				c = ((ContextWrapper) c).getBaseContext();
			// String.valueOf turns a missing title into "null", so equals never sees null. Later
			// matches replace earlier ones.
			if (c == owner && d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
				found = (AlertDialog) d;
		}
		return found;
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Depth-first search in child order that returns the first view of the type, the root
		// included, or null when none is found.
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
