package com.garbevan.horsebrowser.tree.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows beans marked with TreeNodeId, TreeNodePid and TreeNodeLabel as a tree: the visible nodes,
 * each indented by its level. A tap on a node with children opens or closes it, and every tap is
 * passed on to the OnTreeNodeClickListener.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

	public interface OnTreeNodeClickListener {
		void onClick(Node node, int position);
	}

	protected Context mContext;
	protected LayoutInflater mInflater;
	/**
	 * Every node, parents before their children.
	 */
	protected List<Node> mAllNodes = new ArrayList<Node>();
	/**
	 * The nodes shown, those whose ancestors are all expanded.
	 */
	protected List<Node> mNodes = new ArrayList<Node>();
	private OnTreeNodeClickListener onTreeNodeClickListener;

	/**
	 * @param defaultExpandLevel
	 *            nodes above this level start expanded (1 opens the roots only)
	 */
	public TreeListViewAdapter(ListView mTree, Context context, List<T> datas,
			int defaultExpandLevel) throws IllegalAccessException {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		List<Node> nodes = new ArrayList<Node>();
		for (T t : datas) {
			int id = 0;
			int pId = 0;
			String label = null;
			for (Field f : t.getClass().getDeclaredFields()) {
				if (f.getAnnotation(TreeNodeId.class) != null) {
					f.setAccessible(true);
					id = f.getInt(t);
				} else if (f.getAnnotation(TreeNodePid.class) != null) {
					f.setAccessible(true);
					pId = f.getInt(t);
				} else if (f.getAnnotation(TreeNodeLabel.class) != null) {
					f.setAccessible(true);
					label = (String) f.get(t);
				}
			}
			nodes.add(new Node(id, pId, label));
		}
		for (Node n : nodes) {
			for (Node m : nodes) {
				if (m != n && m.getpId() == n.getId()) {
					m.setParent(n);
					n.getChildren().add(m);
				}
			}
		}
		for (Node n : nodes) {
			if (n.isRoot())
				addNode(n, defaultExpandLevel);
		}
		filterVisible();

		mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Node n = mNodes.get(position);
				if (!n.isLeaf()) {
					n.setExpand(!n.isExpand());
					filterVisible();
					notifyDataSetChanged();
				}
				if (onTreeNodeClickListener != null)
					onTreeNodeClickListener.onClick(n, position);
			}
		});
	}

	private void addNode(Node n, int defaultExpandLevel) {
		if (n.getLevel() < defaultExpandLevel)
			n.setExpand(true);
		mAllNodes.add(n);
		for (Node c : n.getChildren())
			addNode(c, defaultExpandLevel);
	}

	private void filterVisible() {
		mNodes.clear();
		for (Node n : mAllNodes) {
			if (n.isParentExpand())
				mNodes.add(n);
		}
	}

	public void setOnTreeNodeClickListener(
			OnTreeNodeClickListener onTreeNodeClickListener) {
		this.onTreeNodeClickListener = onTreeNodeClickListener;
	}

	@Override
	public int getCount() {
		return mNodes.size();
	}

	@Override
	public Object getItem(int position) {
		return mNodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Node node = mNodes.get(position);
		convertView = getConvertView(node, position, convertView, parent);
		// 20dp more for each level, after the row's own 16dp
		float d = mContext.getResources().getDisplayMetrics().density;
		convertView.setPadding((int) ((16 + node.getLevel() * 20) * d),
				convertView.getPaddingTop(), convertView.getPaddingRight(),
				convertView.getPaddingBottom());
		return convertView;
	}

	public abstract View getConvertView(Node node, int position,
			View convertView, ViewGroup parent);
}
