package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scan button's result loads an address or searches its text. A push payload
 * opens its URL (a blank page is reused), searches words, waits for the next start when no
 * activity is there, and sends feedback.
 */
@RunWith(AppTestRunner.class)
public class ScanAndPushTest {
	private static final String PAGE = System.getenv("ZYA_URL").replace("/Api/", "/Wap/AppMarket");
	private String search;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// also forgets the settings of an earlier test: no search-engine setting
		TestSupport.reset();
		String root = RuntimeEnvironment.getApplication().getString(R.string.search_url_root);
		search = root.substring(0, root.indexOf(','));
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void scanLoadsAnAddressOrSearchesText() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View scan = main.findViewById(R.id.ib_voice);
		assertEquals("1", scan.getTag());
		scan(main, qrPicture(PAGE));
		assertEquals(PAGE, main.mContent.getUrl());
		assertFalse(main.mContent.isHidden());
		assertEquals("3", scan.getTag());

		// back home; a picture with no code changes nothing, a code with words searches them
		main.findViewById(R.id.ib_close).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("1", scan.getTag());
		scan(main, new File("no-such-picture.png"));
		assertEquals(PAGE, main.mContent.getUrl());
		assertTrue(main.mContent.isHidden());
		scan(main, qrPicture("horse saddle"));
		assertEquals(search + "horse saddle", main.mContent.getUrl());
		assertFalse(main.mContent.isHidden());
	}

	@Test
	public void pushOpensAddressOrSearchesWords() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the first page is blank: it takes the address
		push("{\"url\":\"" + PAGE + "\"}", "t1");
		assertEquals(1, MainActivity.fList.size());
		assertEquals(PAGE, main.mContent.getUrl());
		// that page is in use now: words open a new page on the search engine
		push("{\"url\":\"horse saddle\"}", "t2");
		assertEquals(2, MainActivity.fList.size());
		assertEquals(search + "horse saddle", main.mContent.getUrl());
		// no url: nothing opens
		push("{\"title\":\"news\"}", "t3");
		assertEquals(2, MainActivity.fList.size());
		assertEquals(search + "horse saddle", main.mContent.getUrl());
		// every message is acknowledged through the push service
		int feedback = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushManager"))
			if (item.msg.matches("feedback t\\d m 90001"))
				feedback++;
		assertEquals(3, feedback);
	}

	@Test
	public void pushBeforeStartOpensAtStart() throws Exception {
		push("{\"url\":\"" + PAGE + "\"}", "t1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals(PAGE, main.mContent.getUrl());
		assertFalse(main.mContent.isHidden());
	}

	/** The scan button, CaptureActivity on the picture, and its result back to MainActivity. */
	private static void scan(MainActivity main, File picture) {
		System.setProperty("scan.picture", picture.getPath());
		main.findViewById(R.id.ib_voice).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
		Activity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
		assertTrue(capture.isFinishing());
		shadowOf(main).receiveResult(started.intent, shadowOf(capture).getResultCode(),
				shadowOf(capture).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	private static File qrPicture(String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
		File file = File.createTempFile("scan", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** A pass-through message (action 10001) as the push service broadcasts it. */
	private static void push(String payload, String taskId) {
		Intent intent = new Intent("com.igexin.sdk.action.horsebrowser")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra("action", 10001).putExtra("payload", payload.getBytes())
				.putExtra("taskid", taskId).putExtra("messageid", "m");
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}
}
