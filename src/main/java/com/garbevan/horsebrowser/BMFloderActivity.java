/*
 * Folder picker: loads the bookmark folders from DBBMHistory, shows them as a tree in the list
 * view, and on a node click returns that Node under the extra "node" with result code 1 and
 * closes. AddBookMarkActivity waits for exactly that code and extra.
 */
package com.garbevan.horsebrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garbevan.horsebrowser.adapter.SimpleTreeAdapter;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.tree.model.Node;
import com.garbevan.horsebrowser.tree.model.TreeListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BMFloderActivity extends BaseActivity implements View.OnClickListener {
    private List mDatas2 = new ArrayList();

    private void initDatas() {
	mDatas2 = new DBBMHistory(this).getAllBMFloder();
    }

    private TreeListViewAdapter mAdapter;
    private ListView mTree;

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.iv_titleback:
	    finish();
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_bmfloder);
	// The folder list must be loaded first, because the adapter is built from mDatas2.
	initDatas();
	mTree = (ListView) findViewById(R.id.id_tree);

	// If building the adapter throws, the stack trace is printed and mAdapter stays null, so the
	// list is given no adapter and shows nothing.
	try {
	    mAdapter = new SimpleTreeAdapter(mTree, this, mDatas2,
		    10);
	    mAdapter
		    .setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
			@Override
			public void onClick(Node node, int position) {
			    Intent intent = new Intent();
			    intent.putExtra("node", node);
			    setResult(1, intent);
			    finish();
			}
		    });
	} catch (Exception e) {
	    e.printStackTrace();
	}
	mTree.setAdapter(mAdapter);
    }
}
