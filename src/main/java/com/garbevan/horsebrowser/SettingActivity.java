package com.garbevan.horsebrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garbevan.horsebrowser.model.KeyOfValue;
import com.garbevan.horsebrowser.util.SettingsPerences;
import com.garbevan.horsebrowser.util.T;

/**
 * Settings screen, started for result MainActivity.TO_BM_PAGE_SETTINGS_CODE. Each change is stored
 * at once in SettingsPerences; the result carries the boolean extra "isClearCookie", on which
 * MainActivity empties the cookies.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_search_engine, tv_font_size;
	private CheckBox cb_zoom, cb_form_save, cb_cache, cb_reopen_page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		int[] ids = { R.id.setting_back_iBtn, R.id.settings_search_engine,
				R.id.settings_font_size_rl, R.id.settings_zoom_rl,
				R.id.settings_form_save_rl, R.id.settings_cache_rl,
				R.id.settings_reopen_page_rl, R.id.settings_clear_cookie_rl,
				R.id.settings_about_rl };
		for (int i = 0; i < ids.length; i++)
			findViewById(ids[i]).setOnClickListener(this);
		tv_search_engine = (TextView) findViewById(R.id.settings_search_engine_tv);
		tv_font_size = (TextView) findViewById(R.id.settings_font_size_tv);
		cb_zoom = (CheckBox) findViewById(R.id.settings_zoom_btn);
		cb_form_save = (CheckBox) findViewById(R.id.settings_form_save_btn);
		cb_cache = (CheckBox) findViewById(R.id.settings_cache_btn);
		cb_reopen_page = (CheckBox) findViewById(R.id.settings_reopen_page_btn);

		// The setting is "urlPrefix,name", as search_url_root; the name follows the first comma.
		String engine = SettingsPerences.getSettingsSearchEngine();
		if (engine == null || engine.indexOf(",") == -1)
			engine = getString(R.string.search_url_root);
		tv_search_engine.setText(engine.substring(engine.indexOf(",") + 1));
		// Font size items are "size,name"; the stored size picks the name shown.
		String size = String.valueOf(SettingsPerences.getSettingsFontSize());
		for (String item : getResources().getStringArray(R.array.WebView_TextSize_Array)) {
			String[] sa = item.split(",");
			if (sa[0].equals(size))
				tv_font_size.setText(sa[sa.length - 1]);
		}
		cb_zoom.setChecked(SettingsPerences.getSettingsZoom());
		cb_form_save.setChecked(SettingsPerences.getSettingsFormSave());
		cb_cache.setChecked(SettingsPerences.getSettingsCahche());
		cb_reopen_page.setChecked(SettingsPerences.getSettingsReOpenPage());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_back_iBtn:
			finish();
			break;
		case R.id.settings_search_engine:
			createDialogs(R.array.SEARCH_ENGINE, new DialogArrayItemClick() {
				@Override
				public void click(KeyOfValue keyofvalue) {
					SettingsPerences.setSettingsSearchEngine(keyofvalue.getKey() + ","
							+ keyofvalue.getValue());
					tv_search_engine.setText(keyofvalue.getValue());
				}
			});
			break;
		case R.id.settings_font_size_rl:
			createDialogs(R.array.WebView_TextSize_Array, new DialogArrayItemClick() {
				@Override
				public void click(KeyOfValue keyofvalue) {
					SettingsPerences.setSettingsFontSize(Integer.parseInt(keyofvalue.getKey()));
					tv_font_size.setText(keyofvalue.getValue());
				}
			});
			break;
		case R.id.settings_zoom_rl:
			cb_zoom.toggle();
			SettingsPerences.setSettingsZoom(cb_zoom.isChecked());
			break;
		case R.id.settings_form_save_rl:
			cb_form_save.toggle();
			SettingsPerences.setSettingsFormSave(cb_form_save.isChecked());
			break;
		case R.id.settings_cache_rl:
			cb_cache.toggle();
			SettingsPerences.setSettingsCache(cb_cache.isChecked());
			break;
		case R.id.settings_reopen_page_rl:
			cb_reopen_page.toggle();
			SettingsPerences.setSettingsReOpenPage(cb_reopen_page.isChecked());
			break;
		case R.id.settings_clear_cookie_rl:
			// The result stays set, so back or the back button hands it to MainActivity.
			setResult(RESULT_OK, new Intent().putExtra("isClearCookie", true));
			T.showShort(this, getString(R.string.settings_clear_cookie_done));
			break;
		case R.id.settings_about_rl:
			startActivity(new Intent(this, PageAbout.class));
			break;
		default:
			break;
		}
	}
}
