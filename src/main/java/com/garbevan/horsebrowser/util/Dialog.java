package com.garbevan.horsebrowser.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * 提示对话框: a title, an optional message, an optional view and up to two buttons.
 */
public class Dialog {

	public interface OnClickListener {
		void onClick(Dialog dialog, View view);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;

	private AlertDialog dialog;

	public Dialog(Context context) {
		this.context = context;
	}

	/**
	 * okText goes with okListener and cancelText with cancelListener; an empty text hides its
	 * button. A single button calls whichever listener is set, okListener first. Every click runs
	 * its listener (given view as its View), then closes the dialog; dismissListener runs last.
	 */
	public void show(CharSequence title, CharSequence message, final View view,
			CharSequence okText, CharSequence cancelText,
			OnClickListener cancelListener, OnClickListener okListener,
			final OnDismissListener dismissListener, boolean cancelable,
			boolean canceledOnTouchOutside) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		if (!TextUtils.isEmpty(message))
			builder.setMessage(message);
		if (view != null)
			builder.setView(view);
		if (TextUtils.isEmpty(okText) != TextUtils.isEmpty(cancelText)) {
			okListener = cancelListener = okListener != null ? okListener : cancelListener;
		}
		if (!TextUtils.isEmpty(okText))
			builder.setPositiveButton(okText, click(okListener, view));
		if (!TextUtils.isEmpty(cancelText))
			builder.setNegativeButton(cancelText, click(cancelListener, view));
		builder.setCancelable(cancelable);
		if (dismissListener != null) {
			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					dismissListener.onDismiss();
				}
			});
		}
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.show();
	}

	/**
	 * AlertDialog closes itself after the button's listener has run.
	 */
	private DialogInterface.OnClickListener click(final OnClickListener listener,
			final View view) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				if (listener != null)
					listener.onClick(Dialog.this, view);
			}
		};
	}

	public void dismiss() {
		if (dialog != null)
			dialog.dismiss();
	}
}
