/*
 * Lets the user edit or pick an address and returns it to the calling screen as a "KEY" extra.
 * Text arrives in the "URLS" extra and is shown fully selected. A text watcher keeps the action
 * button, its tag and the icon in step with whether the text passes Util.isHomepage. On confirm,
 * the tag becomes the result code and the text is saved as a history Bookmark. Tapping a history
 * row returns that row's text with the same code scheme, read back from its icon string.
 */
package com.garbevan.horsebrowser;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.garbevan.horsebrowser.adapter.InputHistoryAdapter;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.Util;

import java.util.List;

public class UrlEditerActivity extends BaseActivity {

	EditText et_key;
	Button btn_action;
	ImageView iv_clear;
	ImageView iv_icon;
	private ListView lv_history;
	List list;

	/**
	 * Runs after every edit. Non-empty text shows the clear button and chooses the label, tag and
	 * icon. Empty text restores the search label without resetting the tag, which the button reads
	 * only when the text is non-empty.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (!et_key.getText().toString().equals("")) {
				iv_clear.setVisibility(View.VISIBLE);
				if (Util.isHomepage(et_key.getText().toString())) {
					btn_action.setText(getString(R.string.toHomepage));
					btn_action.setTag(1);
					iv_icon.setBackgroundResource(R.drawable.icon_homepage);
				} else {
					btn_action.setText(getString(R.string.toDuserpage));
					btn_action.setTag(2);
					iv_icon.setBackgroundResource(R.drawable.url);
				}
			} else {
				iv_icon.setBackgroundResource(R.drawable.url);
				iv_clear.setVisibility(View.GONE);
				btn_action.setText(getString(R.string.toSearch));
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/* 关闭窗口时添加动画效果 */
	@Override
	public void finish() {
		// Hides the soft keyboard before closing. The decor view is null when the window was never
		// built.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		super.finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actiivty_url_editer);

		Intent intent = getIntent();
		String urls = intent.getStringExtra("URLS");
		// A missing extra is treated as empty text, so the equals checks below never see null.
		urls = urls == null ? "" : urls;

		et_key = (EditText) findViewById(R.id.et_key);
		et_key.setText(urls);
		// Selecting everything lets the first keystroke replace the preset address.
		et_key.selectAll();
		// The watcher is added after setText, so the preset text does not fire it. That is why the
		// preset state is applied by hand below.
		et_key.addTextChangedListener(textWatcher);

		iv_clear = (ImageView) findViewById(R.id.iv_clear);
		iv_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_key.setText("");
				iv_clear.setVisibility(View.GONE);
			}
		});

		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		btn_action = (Button) findViewById(R.id.btn_action);
		btn_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!et_key.getText().toString().equals("")) {
					// The tag is the result code: 1 for a homepage address, 2 otherwise.
					setResult((Integer) v.getTag(), new Intent().putExtra(
							"KEY", et_key.getText().toString()));
					// 将输入内容添加到数据库
					Bookmark bm = new Bookmark();
					// The icon string "1" or "2" mirrors the tag, so a history tap can turn it
					// back into the same result code.
					bm.setType(4);
					bm.setIcon("2");
					if (Util.isHomepage(et_key.getText().toString()))
						bm.setIcon("1");
					bm.setUrlName(et_key.getText().toString());
					bm.setdId(0);
					bm.setTime(Util.getCurrentTime());
					new DBBMHistory(UrlEditerActivity.this).Add(bm);
				}
				// With empty text the activity closes without setting a result.
				finish();
			}
		});

		// A preset text gets the label and tag that typing it would give.
		if (!urls.equals("")) {
			boolean homepage = Util.isHomepage(urls);
			btn_action.setText(getString(homepage ? R.string.toHomepage : R.string.toDuserpage));
			btn_action.setTag(homepage ? 1 : 2);
		}

		if (et_key.getText().toString().equals("")) {
			iv_icon.setBackgroundResource(R.drawable.url);
			iv_clear.setVisibility(View.GONE);
			btn_action.setText(getString(R.string.toSearch));
		} else {
			iv_icon.setBackgroundResource(Util.isHomepage(urls) ? R.drawable.icon_homepage : R.drawable.url);
		}

		/*
		 * 获取本地数据
		 */
		lv_history = (ListView) findViewById(R.id.lv_history);
		// The 4 is the same value setType gives entries saved above.
		list = new DBBMHistory(this).queryBMHistory(0, 4, 1, 20);
		InputHistoryAdapter adapter = new InputHistoryAdapter(this, list);
		lv_history.setAdapter(adapter);
		lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bookmark b = (Bookmark) list.get(position);
				// A saved homepage entry has icon "1", so Integer.valueOf gives result code 1, as
				// the button would.
				setResult(Integer.valueOf(b.getIcon()), new Intent().putExtra(
						"KEY", b.getUrlName()));
				finish();
			}
		});
	}
}
