/*
 * Shows a full-screen advert overlay straight through the WindowManager rather than through an
 * activity. The constructor builds the view and the window parameters; showStartPage sets the
 * image, adds the overlay and schedules AdDialogDismissTask, which after ten seconds calls
 * closePopupWindow and then distory. After distory the object is left with null fields.
 */
package com.garbevan.horsebrowser.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrotra.util.U;

import java.io.File;

public class StartUpAdDialog {

	private Runnable startPageTask;
	/**
	 * Non-null while the overlay exists; AdDialogDismissTask uses it to tell whether removal is
	 * still due.
	 */
	ViewGroup mView = null;
	private WindowManager mWindowManager = null;
	private ImageView backgroundImg;
	private WindowManager.LayoutParams params;
	final StartUpPage startUpPage;
	
	public StartUpAdDialog(StartUpPage startUpPage, Context context) {
		this.startPageTask = new AdDialogDismissTask(this);
		this.startUpPage = startUpPage;
		init(context);
	}

	final void closePopupWindow() {
		// Needs mView to be attached, so it must run before distory clears the fields.
		mWindowManager.removeView(mView);
	}
	
	final void distory() {
		mView = null;
		mWindowManager = null;
		backgroundImg = null;
		params = null;
	}

	private void initParams(Context context) {
		this.mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		// A toast-type window can be added without an activity token.
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		params.format = PixelFormat.TRANSLUCENT;
		// MATCH_PARENT in both directions makes the overlay cover the screen.
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
	}

	@SuppressLint("NewApi") 
	private void initView(Context context) {
		mView = new RelativeLayout(context);
		mView.setAnimation(AnimationUtils.loadAnimation(context,android.R.anim.fade_in));
		mView.setBackgroundColor(U.ConvertColorToInt("50000000"));
		mView.setLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));		
		
		this.backgroundImg = new ImageView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		this.backgroundImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		this.backgroundImg.setLayoutParams(lp);
		mView.addView(this.backgroundImg);
	}

	/**
	 * Views come first and parameters second; showStartPage relies on both.
	 */
	public void init(Context context) {
		initView(context);
		initParams(context);
	}

	@SuppressLint("NewApi")
	public void showStartPage(String imgPath) {
		FilePath path = new FilePath(imgPath, FilePath.FileType.IMAGE_DOWN);
		File file = new File(path.getPath());
		// A copy already on disk is decoded from there; otherwise ImageLoader fetches imgPath into
		// backgroundImg.
		if(file.exists()){
			@SuppressWarnings("deprecation")
			BitmapDrawable bd = new BitmapDrawable(null, BitmapFactory.decodeFile(path.getPath()));
			this.backgroundImg.setBackground(bd);
		}else{
			ImageLoader.load(backgroundImg, imgPath);
		}
		
		mWindowManager.addView(mView, params);
		// The delay is 10000 ms, so the overlay is removed about ten seconds after it is added, on
		// the view's thread.
		mView.postDelayed(startPageTask, 10000);
	}
}
