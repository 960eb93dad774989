/*
 * Search box card: the user types a query and taps the image button, and the query is encoded and
 * loaded as a search URL in the PagerFragment tagged "mContent". The default language picks which
 * of two search endpoints is used. The inflated view is cached, and it is detached from any
 * previous parent each time onCreateView runs.
 */
package com.garbevan.horsebrowser.widget.card;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.garbevan.horsebrowser.MainActivity;
import com.garbevan.horsebrowser.PagerFragment;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.util.LanguageUtil;

/**
 * 搜索框 Card
 * 
 */
public class SearchCard extends Fragment implements OnClickListener {
	private View view;
	private EditText et;
	private ImageButton btn;

	public static SearchCard newInstance() {
		return new SearchCard();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Taps on the EditText also reach this method, but they are ignored. Empty text does
		// nothing.
		if (id == R.id.ib) {
			String condition = et.getText().toString();
			if (!TextUtils.isEmpty(condition)) {
				MainActivity activity = (MainActivity) getActivity();
				PagerFragment pagerFragment = (PagerFragment) activity
						.getSupportFragmentManager().findFragmentByTag(
								"mContent");
				pagerFragment.clearCookie();
				// A default language of "en", in any case, picks the second endpoint; every other
				// language picks the first. Uri.encode turns "a b" into "a%20b".
				if (!"en".equalsIgnoreCase(LanguageUtil.getDefaultLanguage())) {
					String url = "http://i.easou.com/s.m?idx=0&sty=1&cid=YOUR_CHANNEL_ID&q="
							+ Uri.encode(condition);
					pagerFragment.loadUrl(url);
				} else {
					String url = "http://www.mysearch.com/web?mgct=ds&o=YOUR_PARTNER_ID&q="
							+ Uri.encode(condition);
					pagerFragment.loadUrl(url);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated and wired only once and reused afterwards.
		if (view == null) {
			view = inflater.inflate(R.layout.widget_search, null);
			et = (EditText) view.findViewById(R.id.et);
			btn = (ImageButton) view.findViewById(R.id.ib);

			et.setOnClickListener(this);
			btn.setOnClickListener(this);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
}
