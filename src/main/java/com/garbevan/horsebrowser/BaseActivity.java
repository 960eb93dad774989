/*
 * Base activity that offers two dialog helpers. createDialog fills a dialog with one button per
 * key/value item, calls the callback with the tapped item and then closes. createDialogs turns a
 * string-array resource into such items first. showLoading shows an animated, message-bearing
 * dialog and keeps it in loadingDialog so that a later dismissLoading or showLoading can close it.
 */
package com.garbevan.horsebrowser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbevan.horsebrowser.model.KeyOfValue;
import com.garbevan.horsebrowser.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
	/**
	 * Replaced on every showLoading call, so it always points at the newest loading dialog's text.
	 */
	TextView tv_loading;
	/**
	 * Only one loading dialog is tracked at a time; showLoading overwrites this reference.
	 */
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 该带key的选择框接口用于点击这个选择框上的内容后，获取其内容对于的key
	 * 
	 */
	public interface DialogArrayItemClick {
		public void click(KeyOfValue keyofvalue);
	}

	/**
	 * 创建一个弹出框
	 * 
	 * @param array
	 *            选项列表，每项为key,value
	 * @param itemClick
	 *            点击事件，用于返回其中key位置
	 */

	public void createDialog(List<KeyOfValue> array,
			final DialogArrayItemClick itemClick) {
		final Dialog dialog = new Dialog(this,
				R.style.loading_dialog_transparent);

		View dialogView = LayoutInflater.from(this).inflate(R.layout.item_arraydialog,
				null);

		LinearLayout linearlayout = (LinearLayout) dialogView
				.findViewById(R.id.dialog_linearlayout);

		LinearLayout.LayoutParams Btndlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		Btndlp.setMargins(0, 1, 0, 0);
		// One drawable instance is shared by every button, and its bounds must be set because
		// setCompoundDrawables draws using the bounds it is given.
		Drawable right_drawable = getResources().getDrawable(
				R.drawable.find_typelist);
		right_drawable.setBounds(0, 0, right_drawable.getMinimumWidth(),
				right_drawable.getMinimumHeight());
		for (int i = 0; i < array.size(); i++) {
			final KeyOfValue kov = array.get(i);
			Button btnArray = new Button(this);

			// A null value would throw here.
			btnArray.setText(kov.getValue().toString());

			btnArray.setLayoutParams(Btndlp);
			btnArray.setBackgroundResource(R.drawable.transparent_orangeboder);

			btnArray.setPadding(Util.dip2px(this, 20), Util.dip2px(this, 15),
					Util.dip2px(this, 20), Util.dip2px(this, 15));

			// The tag keeps the key, but the callback receives the whole item.
			btnArray.setTag(kov.getKey());
			// The pixel count from dip2px is reused as the text size and capped at 18, so a result
			// of 30 becomes 18 while 15 stays 15.
			int size = Util.dip2px(this, 10);
			if (size > 18) {
				size = 18;
			}
			btnArray.setTextSize(size);
			btnArray.setCompoundDrawables(null, null, right_drawable, null);
			btnArray.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			btnArray.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The callback runs before the dialog closes.
					itemClick.click(kov);
					dialog.dismiss();
				}
			});
			linearlayout.addView(btnArray);

			// A 1-pixel grey divider follows each button, the last one included.
			TextView text = new TextView(this);
			text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			text.setBackgroundColor(Util.ConvertColorToInt("#cecece"));
			linearlayout.addView(text);
		}

		dialog.setCancelable(true);
		// The dialog width is 270 dp converted to pixels.
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				Util.dip2px(this, 270), LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
	}

	// 每项格式为"key,value"；只有一项时key与value相同
	public void createDialogs(int strArry, final DialogArrayItemClick itemClick) {
		List<KeyOfValue> list = new ArrayList<KeyOfValue>();
		String[] str_arr = getResources().getStringArray(strArry);
		for (int i = 0; i < str_arr.length; i++) {
			// A line with a comma splits into key and value ("1,Red" gives key 1, value Red); any
			// further parts are dropped.
			String[] sa = str_arr[i].split(",");
			if (sa.length == 1) {
				list.add(KeyOfValue.makeModel(sa[0], sa[0]));
			} else {
				list.add(KeyOfValue.makeModel(sa[0], sa[1]));
			}
		}
		createDialog(list, itemClick);
	}

	/**
	 * This does nothing if showLoading was never called, and the reference is kept after
	 * dismissing.
	 */
	protected void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	protected void showLoading(String message, boolean cancel) {
		// A loading dialog that is still showing is closed before its reference is overwritten, so
		// it cannot stay on screen unreachable.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		View dialogView = LayoutInflater.from(this).inflate(R.layout.item_loadingdialog,
				null);
		ImageView img_loading = (ImageView) dialogView
				.findViewById(R.id.img_loading);
		// The image in the layout must carry an AnimationDrawable, or this cast fails.
		AnimationDrawable anim = (AnimationDrawable) img_loading.getDrawable();
		anim.start();
		tv_loading = (TextView) dialogView.findViewById(R.id.tv_loading);
		tv_loading.setText(message);
		loadingDialog = new Dialog(this, R.style.loading_dialog_transparent);
		// The cancel flag decides whether the back key can close the loading dialog.
		loadingDialog.setCancelable(cancel);
		loadingDialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		loadingDialog.show();
	}

}
