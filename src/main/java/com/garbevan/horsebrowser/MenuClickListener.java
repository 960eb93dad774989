/*
 * Handles every popup menu button. Full screen, no history and no pictures each toggle their
 * button's tag and icon, save the new state and, for full screen, apply it to the window. Other
 * buttons refresh, share, exit, bookmark or open the download, settings and bookmark screens. Each
 * click ends with showMenu.
 */
package com.garbevan.horsebrowser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garbevan.horsebrowser.util.SettingsPerences;

 class MenuClickListener implements View.OnClickListener {
	final MainActivity activity;
	MenuClickListener(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_btn_fc:// 全屏
			// A non-null tag other than "0" means the option is on, so this press turns it off;
			// initSetting and this method set only "0" and "1".
			if (v.getTag() != null && v.getTag().toString() != "0") {
				v.setBackgroundResource(R.drawable.ic_pop_fullscreen_f);
				v.setTag("0");
				activity.setFullScreen(false);
				SettingsPerences.setSettingsFullScreen(false);
			} else {
				v.setTag("1");
				activity.setFullScreen(true);
				v.setBackgroundResource(R.drawable.ic_pop_fullscreen_true);
				SettingsPerences.setSettingsFullScreen(true);
			}
			break;
		case R.id.menu_btn_nh:// 不保存历史
			if (v.getTag() != null && v.getTag().toString() != "0") {
				v.setBackgroundResource(R.drawable.ic_pop_no_history_f);
				v.setTag("0");
				SettingsPerences.setSettingsNotrace(false);
			} else {
				v.setTag("1");
				v.setBackgroundResource(R.drawable.ic_pop_no_history_true);
				SettingsPerences.setSettingsNotrace(true);
			}
			break;
		case R.id.menu_btn_np:// 不显示图片
			if (v.getTag() != null && v.getTag().toString() != "0") {
				v.setBackgroundResource(R.drawable.ic_pop_no_picture_f);
				v.setTag("0");
				SettingsPerences.setSettingsNoPicture(false);
			} else {
				v.setTag("1");
				v.setBackgroundResource(R.drawable.ic_pop_no_picture_true);
				SettingsPerences.setSettingsNoPicture(true);
			}
			break;
		case R.id.menu_btn_refresh:// 刷新
			activity.mContent.refresh();
			break;
		case R.id.menu_btn_share:// share
			activity.toShare();
			break;
		case R.id.menu_btn_exit:// close
			activity.exit();
			break;
		case R.id.menu_btn_add:// 添加收藏
			// An empty title means the page has loaded nothing yet, so no bookmark screen opens.
			if (!TextUtils.isEmpty(activity.mContent.getTitle())) {
				Intent it = new Intent(activity, AddBookMarkActivity.class);
				it.putExtra("title",
						activity.mContent.getTitle());
				it.putExtra("url",
						activity.mContent.getUrl());
				activity.startActivity(it);
			}

			break;
		case R.id.menu_btn_download:
			activity.startActivity(new Intent(activity, PagerDownload.class));
			break;
		case R.id.menu_btn_settings:// 设置
			Intent it = new Intent(activity, SettingActivity.class);
			// Settings returns with this code, and onActivityResult clears cookies when the result
			// has "isClearCookie" set.
			activity.startActivityForResult(it, MainActivity.TO_BM_PAGE_SETTINGS_CODE);
			break;
		case R.id.menu_btn_type:// 书签/历史
			Intent bmIntent = new Intent(activity, BookmarkActivity.class);
			// The chosen entry comes back as "url" with result 1 and loads in the shown page.
			activity.startActivityForResult(bmIntent, MainActivity.TO_BM_HISTORY_CODE);
			break;
		default:
			break;
		}
		// showMenu toggles the popup, so every click, including an unknown id, flips the menu's
		// visibility.
		activity.showMenu();
	}
}
