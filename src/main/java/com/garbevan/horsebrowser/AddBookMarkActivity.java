/*
 * Screen for saving the page title and URL passed in as intent extras, either as a regular
 * bookmark placed in a folder or as a home bookmark. Choosing a folder starts BMFloderActivity for
 * a result, and the returned node's id is kept in DId. On finish a Bookmark is built with type 1
 * plus the folder id, or with type 3 plus folder 0, and is then added or refreshed through
 * DBBMHistory.
 */
package com.garbevan.horsebrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.tree.model.Node;
import com.garbevan.horsebrowser.util.Util;

public class AddBookMarkActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_bm, tv_homebm;
	private ImageView iv_bm, iv_homebm;
	private TextView tv_title;
	private TextView tv_url;
	private TextView tv_location;
	/**
	 * Request code that lets onActivityResult tell the folder picker's reply apart from other
	 * results.
	 */
	private final int TO_SELFLODER = 561321;
	private LinearLayout layout_location;
	/**
	 * Folder id for a regular bookmark; it stays 0 until a folder is picked.
	 */
	private int DId = 0;
	/**
	 * Set by the two tabs; true means type 3 and no folder, false means type 1 in the chosen
	 * folder.
	 */
	private boolean isHomeBM = false;

	private void initView() {
		String title = getIntent().getStringExtra("title");
		String url = getIntent().getStringExtra("url");
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(title);
		tv_url = (TextView) findViewById(R.id.tv_url);
		tv_url.setText(url);
		layout_location=(LinearLayout)findViewById(R.id.layout_location);
		iv_bm = (ImageView) findViewById(R.id.iv_bm);
		iv_homebm = (ImageView) findViewById(R.id.iv_homebm);
		tv_homebm = (TextView) findViewById(R.id.tv_homebm);
		tv_bm = (TextView) findViewById(R.id.tv_bm);
		tv_location = (TextView) findViewById(R.id.tv_location);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TO_SELFLODER:
			// BMFloderActivity replies with code 1 only when a node is clicked, so backing out of
			// it skips this branch and leaves the earlier folder choice in place.
			if (resultCode == 1) {
				Node n = (Node) data.getSerializableExtra("node");
				if (n != null) {
					tv_location.setText(n.getName());
					DId=n.getId();
				}
			}

			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_titleback:
			finish();
			break;
		case R.id.iv_bm:
			iv_bm.setBackgroundResource(R.drawable.find_on_sel);
			iv_homebm.setBackgroundResource(R.drawable.find_off_sel);
			tv_bm.setTextColor(Util.ConvertColorToInt("ff9e4f"));
			tv_homebm.setTextColor(Util.ConvertColorToInt("555555"));
			layout_location.setVisibility(View.VISIBLE);
			isHomeBM = false;
			break;
		case R.id.iv_homebm:
			iv_homebm.setBackgroundResource(R.drawable.find_on_nor);
			iv_bm.setBackgroundResource(R.drawable.find_off_nor);
			tv_homebm.setTextColor(Util.ConvertColorToInt("ff9e4f"));
			tv_bm.setTextColor(Util.ConvertColorToInt("555555"));
			layout_location.setVisibility(View.GONE);
			isHomeBM = true;
			break;
		case R.id.layout_location:
			Intent intent = new Intent(this, BMFloderActivity.class);
			startActivityForResult(intent, TO_SELFLODER);
			break;
		case R.id.ibtn_finish:
			// A local copy is used so that a home bookmark is saved with folder 0 while the picked
			// folder id itself is left unchanged.
			int DId_=DId;
			int Type=1;
			if(isHomeBM){
				Type=3;
				DId_=0;
			}
			Bookmark b = new Bookmark();
			b.setIcon("");
			b.setType(Type);
			b.setUrl(tv_url.getText().toString());
			b.setUrlName(tv_title.getText().toString());
			b.setdId(DId_);
			b.setTime(Util.getCurrentTime());
			DBBMHistory db=new DBBMHistory(this);
			// Duplicates are matched by type and URL, and a match only gets its time refreshed, so
			// the new title and folder are not stored for it.
			if(db.isExists(Type, b.getUrl())){
				db.updateTime(b.getUrl());
			}else{
				db.Add(b);
			}
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addbookmark);
		initView();

	}
}
