/*
 * Standalone entry point that runs the nested Screen test through JUnitCore, so Robolectric's
 * runner sets up the app. It exits with 0 on success or 1 on failure, after printing every failure
 * trace. Screen starts the stub server and a visible MainActivity. It waits until the server's
 * cards appear, then lays out the window at a fixed 480 by 1600. It prints the title and each
 * card's visible texts, then draws the window into a PNG at the path given by the screen.png
 * property, or target/screen.png.
 */
package com.garbevan.horsebrowser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app: the stub API server, then MainActivity under Robolectric. Once the home screen
 * has loaded it prints what the screen shows and saves it as the PNG named by -Dscreen.png.
 */
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Screen.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Native graphics mode makes the draw call below produce real pixels in the saved picture.
	 */
	@RunWith(AppTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Screen {
		@Test
		public void show() throws Exception {
			TestServer.start();
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
			ViewGroup cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
			// the server's cards follow the search card and the local grid
			for (int i = 0; i < 100 && cards.getChildCount() <= 2; i++) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(100);
			}
			// An extra pause and idle let work still running after the cards arrive, such as image
			// loads, finish before the drawing.
			Thread.sleep(500);
			ShadowLooper.idleMainLooper();
			View root = activity.getWindow().getDecorView();
			// Exact measure specs force a 480 by 1600 layout, matching the bitmap below.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 1600);
			System.out.println("Title bar: " + shown((TextView) activity.findViewById(R.id.tv_title)));
			for (int i = 0; i < cards.getChildCount(); i++) {
				List<String> texts = new ArrayList<>();
				texts(cards.getChildAt(i), texts);
				System.out.println("Card " + (i + 1) + ": " + texts);
			}
			Bitmap bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream(System.getProperty("screen.png", "target/screen.png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}

		/** The text, or the hint where there is none. */
		private static String shown(TextView view) {
			// Empty text falls back to the hint; a null hint gives an empty string.
			CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
			return text == null ? "" : text.toString();
		}

		private static void texts(View view, List<String> texts) {
			// Invisible views are skipped along with all their children.
			if (view.getVisibility() != View.VISIBLE)
				return;
			if (view instanceof TextView && shown((TextView) view).length() > 0)
				texts.add(shown((TextView) view));
			// Lists with no adapter are not descended into.
			if (view instanceof ViewGroup && !(view instanceof AbsListView && ((AbsListView) view).getAdapter() == null))
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					texts(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}
