package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the camera scanner of the ZXing Android module (a camera cannot be had here).
 * In place of the camera it decodes a barcode picture with com.google.zxing:core. The picture is
 * the file named by the Java system property "scan.picture". It finishes at once with RESULT_OK
 * and the String extra "scan_result", or RESULT_CANCELED when no picture or no barcode is found.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = decode(System.getProperty("scan.picture"));
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("scan_result", text));
		}
		finish();
	}

	private static String decode(String path) {
		Bitmap bitmap = null;
		if (path != null) {
			// Read through a FileInputStream: decodeFile's own close needs java.io opened under Robolectric.
			try {
				FileInputStream in = new FileInputStream(path);
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				return null;
			}
		}
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (NotFoundException e) {
			return null;
		}
	}
}
