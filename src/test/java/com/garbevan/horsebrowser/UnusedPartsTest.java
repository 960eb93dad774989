package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.elrotra.model.Products;
import com.elrotra.service.DLImage;
import com.elrotra.service.WS;
import com.garbevan.horsebrowser.service.WebService;
import com.garbevan.horsebrowser.util.StartUpPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

/**
 * Parts of the app that nothing starts today: the one-argument WebService call, the start-up
 * advert's callback, and the ad SDK's image download and file upload.
 */
@RunWith(AppTestRunner.class)
public class UnusedPartsTest {
	private static final String API = System.getenv("ZYA_URL");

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
	public void postsWithoutFormAndUploadsAFile() throws Exception {
		assertNotNull(WebService.GetResponse(API + "GetNewVersion"));
		File file = new File(Environment.getExternalStorageDirectory(), "upload.txt");
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("text");
		}
		assertEquals("OK{\"resultCode\":\"NULL\"}", WS.postFile(API + "Upload",
				Collections.singletonMap("name", "upload"), Collections.singletonMap("upload.txt", file)));
	}

	@Test
	public void startUpAdvertAnswersAreShownOnTheMainThreadOrDropped() throws Exception {
		Object callback = ReflectionHelpers.callConstructor(
				Class.forName("com.garbevan.horsebrowser.util.StartUpAdvertCallback"),
				ClassParameter.from(StartUpPage.class, new StartUpPage()));
		// a failed request gives no message and shows nothing
		result(callback, null);
		// the answer arrives on a worker thread without a looper; the window is added on the main
		// thread (with no frames drawn: Robolectric cannot step the fade-in of a window's root view)
		ShadowChoreographer.setPaused(true);
		int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
		Throwable[] thrown = new Throwable[1];
		Thread worker = new Thread(() -> {
			try {
				result(callback, "{\"resultCode\":\"OK\",\"reusltContent\":\"{\\\"imgfile\\\":\\\"img/red.png\\\"}\"}");
			} catch (Throwable t) {
				thrown[0] = t;
			}
		});
		worker.start();
		worker.join();
		assertNull(thrown[0]);
		ShadowLooper.idleMainLooper();
		assertEquals(windows + 1, WindowManagerGlobal.getInstance().getViewRootNames().length);
	}

	@Test
	public void adImagesAreCachedUnderTheirOwnNameOnMountedStorage() throws Exception {
		DLImage images = new DLImage(new Handler(Looper.getMainLooper()));
		File cached = new File(Environment.getExternalStorageDirectory(), "Download/red.png");
		assertEquals(cached.getAbsolutePath(), images.getFilePath("img/red.png"));
		assertEquals(cached.getAbsolutePath(), images.getFilePath("red.png"));
		// the state comes from the system as a string of its own, not the constant
		ShadowEnvironment.setExternalStorageState(new String(Environment.MEDIA_MOUNTED));
		Products products = new Products();
		ReflectionHelpers.setField(products, "imgfile", "img/red.png");
		images.start(products);
		TestSupport.until(() -> cached.length() > 0);
	}

	private static void result(Object callback, String msg) {
		ReflectionHelpers.callInstanceMethod(callback, "result", ClassParameter.from(String.class, msg));
	}
}
