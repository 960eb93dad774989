/*
 * Bookmark manager screen: a ViewPager holds two list fragments (tab 0 built with type 1, tab 1
 * with type 2), and a third type-1 fragment sits hidden in new_folder_ll to show the inside of a
 * folder. Opening a folder pushes the previous folder id and title onto folderStack through
 * setCurFile, and back presses pop it until key 0 closes the folder view. A long press puts the
 * visible adapter into delete mode, which setHideBackBtn turns on and off together with the back
 * and complete buttons and paging. The bottom button's text decides whether it creates a folder,
 * clears history or deletes the selected items.
 */
package com.garbevan.horsebrowser;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbevan.horsebrowser.adapter.BookmarkAdapter;
import com.garbevan.horsebrowser.db.DBBMHistory;
import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.util.Dialog;
import com.garbevan.horsebrowser.widget.ScrollViewPager;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

/**
 * 书签管理
 */
public class BookmarkActivity extends FragmentActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	
	public final int PAGE_SIZE = 3;
	private Button completeBtn;
	/**
	 * Id of the folder whose contents are listed; 0 means the top level, and
	 * openOrCloseFloder(false) resets it to 0.
	 */
	int curFile;
	/**
	 * Index of the selected tab, 0 or 1; it is also passed as the type to setButtomAndTitleText,
	 * whose types 0 and 1 match the tabs.
	 */
	int curFragment;
	DBBMHistory bookMarkDao;
	/**
	 * Shown in place of the pager while a folder is open; its hidden state is how other methods
	 * tell whether a folder is open.
	 */
	private BookmarkFragment newFileFragment;
	/**
	 * Pairs of (parent folder id, title shown before entering), pushed by setCurFile and popped by
	 * onBackPressed; the entry pushed from the top level carries key 0.
	 */
	private ArrayDeque<AbstractMap.SimpleEntry<Integer, String>> folderStack;
	private ImageButton backBtn;
	private ScrollViewPager viewPager;
	private Button buttomBtn;
	BookmarkFragment[] bmFragment;
	private LinearLayout newFileLL;
	private TextView titleTv;
	private LinearLayout widgetLl;
	private Button widgetLeftBtn;
	private Button widgetRightBtn;
	private Toast toast;
	private View line;

	public BookmarkActivity() {
		bmFragment = new BookmarkFragment[2];
		folderStack = new ArrayDeque<AbstractMap.SimpleEntry<Integer, String>>();

	}

	private void clearHistory() {

		Dialog dialog = new Dialog(this);
		dialog.show(getString(R.string.bookmark_clear_history),
				getString(R.string.menu_clear_history), null,
				getString(R.string.dialog_ok),
				getString(R.string.dialog_cancel), null, new ClearHistoryListener(this), null, true, true);
	}

	/**
	 * 删除选中的记录
	 */
	private void delData() {
		// Works on whichever list is visible, so deletion inside an open folder uses the folder
		// fragment's adapter.
		BookmarkAdapter adapter = getCurShowFagment().getAdapter();
		List<Bookmark> datas = adapter.getOperateDelData();
		StringBuffer historyIds = new StringBuffer();
		StringBuffer folderIds = new StringBuffer();
		// Ids are joined with a trailing comma, e.g. ids 4 and 7 give "4,7,", which deleteLastAt
		// trims to "4,7".
		Iterator<Bookmark> it = datas.iterator();
		while (it.hasNext()) {
			Bookmark info = it.next();
			// 类型3为文件夹
			if (info.getType() != 3) {
				historyIds.append(info.getId()).append(",");
			} else {
				folderIds.append(info.getId()).append(",");
			}
		}
		deleteLastAt(historyIds);
		deleteLastAt(folderIds);
		bookMarkDao.delete(historyIds.toString());
		bookMarkDao.deleteFolder(folderIds.toString());
		this.getCurShowFagment().notifyDataSetChanged();
		setHideBackBtn(false);
	}

	/**
	 * 删除拼接后最后一个","
	 * 
	 * @param ids
	 */
	private void deleteLastAt(StringBuffer ids) {
		// An empty buffer is left alone, and any non-empty one built by delData ends in a comma
		// and is at least two characters long.
		if (ids.length() > 1) {
			ids.deleteCharAt(ids.length() - 1);
		}
	}

	/**
	 * Returns the folder fragment while it is shown, otherwise the current tab.
	 */
	final BookmarkFragment getCurShowFagment() {
		return newFileFragment.isHidden() ? bmFragment[curFragment]
				: newFileFragment;
	}

	/**
	 * 得到屏幕宽
	 */
	private int getWindowWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * Must run after initView, because the pager found there receives its adapter here.
	 */
	private void initData() {
		bookMarkDao = new DBBMHistory(this);
		bmFragment[0] = newFragment(1);
		bmFragment[1] = newFragment(2);
		newFileFragment = newFragment(1);
		viewPager.setAdapter(new BookmarkPager(getSupportFragmentManager()));
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		// The folder fragment is added and hidden in one transaction, so it exists but isHidden()
		// reports true until a folder is opened.
		beginTransaction.add(R.id.new_folder_ll, newFileFragment);
		beginTransaction.hide(newFileFragment);
		beginTransaction.commit();
	}

	private void initView() {
		viewPager = (ScrollViewPager) findViewById(R.id.bookmark_historyitem_view_pager);
		buttomBtn = (Button) findViewById(R.id.bottom_action);
		completeBtn = (Button) findViewById(R.id.bookmark_complate);
		backBtn = (ImageButton) findViewById(R.id.to_back);
		titleTv = (TextView) findViewById(R.id.title_text);
		completeBtn = (Button) findViewById(R.id.bookmark_complate);
		newFileLL = (LinearLayout) findViewById(R.id.new_folder_ll);
		widgetLl = (LinearLayout) findViewById(R.id.widget_ll);
		widgetLeftBtn = (Button) findViewById(R.id.widget_left);
		widgetRightBtn = (Button) findViewById(R.id.widget_right);
		// Runs before initData creates newFileFragment, which is why setButtomAndTitleText checks
		// it for null.
		setButtomAndTitleText(0, null);
		line = findViewById(R.id.line);

		ViewGroup.LayoutParams lp = line.getLayoutParams();
		// The indicator spans one tab, half the screen, e.g. 540 px on a 1080 px display.
		lp.width = getWindowWidth() / 2;
		line.setLayoutParams(lp);
		viewPager.setOnPageChangeListener(this);
	}

	private void newFloder() {

		// The same EditText is the dialog's content and is handed to NewFolderListener, which
		// reads the typed name on confirm.
		EditText et = (EditText) this.getLayoutInflater().inflate(
				R.layout.edit_text, null);
		Dialog dialog = new Dialog(this);
		dialog.show(getString(R.string.bookmark_new_folder), null, et,
				getString(R.string.dialog_ok),
				getString(R.string.dialog_cancel), null, new NewFolderListener(this, et), null, true, true);
	}

	private BookmarkFragment newFragment(int type) {
		BookmarkFragment fragment = new BookmarkFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void renameFloder(View view) {
		// The clicked view must carry the folder's Bookmark as its tag; the field is prefilled
		// with the current name.
		Bookmark info = (Bookmark) view.getTag();
		EditText et = (EditText) this.getLayoutInflater().inflate(
				R.layout.edit_text, null);
		et.setText(info.getUrlName());

		Dialog dialog = new Dialog(this);
		dialog.show(getString(R.string.top_title), null, et,
				getString(R.string.dialog_ok),
				getString(R.string.dialog_cancel), null,
				new RenameFolderListener(this, et, info), null, true, true);
	}

	final void toast(int id) {
		if (toast == null) {
			toast = Toast.makeText(this, id, Toast.LENGTH_SHORT);
		} else {
			toast.setText(id);
		}
		toast.show();
	}

	public int getCurFile() {
		return curFile;
	}

	/**
	 * 当点击“返回”按键时调用
	 */
	public void onBackPressed() {
		// In delete mode on either the current tab or the folder list, back only leaves delete
		// mode.
		boolean isDel = bmFragment[curFragment].getAdapter().isOperateDel()
				|| newFileFragment.getAdapter().isOperateDel();
		if (isDel) {
			setHideBackBtn(false);
			return;
		}
		if (newFileFragment.isHidden()) {
			super.onBackPressed();
		} else {
			// A popped key of 0 means the stack has returned to the top level, so the folder view
			// closes. Any other key steps up to that parent folder. Either way the saved title comes
			// back (the folder view is not hidden yet when openOrCloseFloder sets the tab title).
			AbstractMap.SimpleEntry<Integer, String> entry = folderStack.pollLast();
			if (entry.getKey() == null || entry.getKey() == 0) {
				openOrCloseFloder(false);
				setButtomAndTitleText(3, entry.getValue());
			} else {
				curFile = entry.getKey();
				setButtomAndTitleText(3, entry.getValue());
				getCurShowFagment().notifyDataSetChanged();
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_back:
			onBackPressed();
			break;
		case R.id.bottom_action:
			Button action = (Button) v;
			// The action is chosen by comparing the button's current text, so the texts set by
			// setButtomAndTitleText for types 0, 1 and 2 map to new folder, clear history and
			// delete.
			if (getString(R.string.bookmark_new_folder).equals(action.getText())) {
				newFloder();
			} else if (getString(R.string.bookmark_clear_history).equals(
					action.getText())) {
				clearHistory();
			} else if (getString(R.string.bookmark_delete_history).equals(
					action.getText())) {
				delData();
			}
			break;
		case R.id.bookmark_complate:
			setHideBackBtn(false);
			break;
		case R.id.to:
			renameFloder(v);
			break;
		case R.id.widget_left:
			// Switching tabs is refused with a toast while the visible list is in delete mode.
			if(!getCurShowFagment().getAdapter().isOperateDel()){
				curFragment = 0;
				viewPager.setCurrentItem(curFragment);
				setButtomAndTitleText(0, null);
				break;
			}
			toast(R.string.bookmark_toast_msg);
			break;
		case R.id.widget_right:
			if(!getCurShowFagment().getAdapter().isOperateDel()){
				curFragment = 1;
				viewPager.setCurrentItem(curFragment);
				setButtomAndTitleText(1, null);
				break;
			}
			toast(R.string.bookmark_toast_msg);				
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmark);
		initView();
		initData();
	}

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Moves the indicator by half the swipe distance to match its half-screen width, e.g. a
		// 540 px swipe from tab 0 puts it at x 270 (integer division, so 541 also gives 270).
		// Skipped at offset 0 or when isScrooll() is false, as in delete mode through setScroll.
		if(positionOffsetPixels != 0 && viewPager.isScrooll()){
			line.setX(positionOffsetPixels/2);
		}		
	}

	public void onPageSelected(int position) {
		curFragment = position;
		setButtomAndTitleText(curFragment, null);
	}

	/**
	 * 打开或关闭文件夹
	 * 
	 * @param flag
	 *            true:打开，false:关闭
	 */
	public void openOrCloseFloder(boolean flag) {

		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		if (flag) {
			// The folder view replaces tabs, pager and indicator, then reloads using curFile,
			// which the caller must already have set through setCurFile.
			beginTransaction.show(newFileFragment);
			line.setVisibility(View.GONE);
			widgetLl.setVisibility(View.GONE);
			newFileLL.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
			newFileFragment.notifyDataSetChanged();
		} else {
			// Closing returns to the top level: curFile 0, empty stack, delete mode off on both
			// lists and the current tab reloaded.
			beginTransaction.hide(newFileFragment);
			newFileLL.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			widgetLl.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			setButtomAndTitleText(curFragment, null);
			curFile = 0;
			folderStack.clear();
			newFileFragment.getAdapter().setOperateDel(false);
			bmFragment[curFragment].getAdapter().setOperateDel(false);
			bmFragment[curFragment].notifyDataSetChanged();
		}

		beginTransaction.commit();
	}

	/**
	 * 设置底部按钮和标题的文字
	 * 
	 * @param type
	 *            0、1 切换页签 2 删除按钮文字 3 标题文字
	 * @param str
	 *            设置的文字
	 */
	public void setButtomAndTitleText(int type, String str) {
		if (type == 0) {
			// The title goes back to the bookmark title only when no folder is open, so an open
			// folder's name stays.
			if (newFileFragment == null || newFileFragment.isHidden()) {
				titleTv.setText(R.string.bookmark_title);
			}
			widgetLeftBtn.setTextColor(getResources().getColor(R.color.bookmark_tab_selected));
			widgetRightBtn.setTextColor(getResources().getColor(R.color.bookmark_tab_normal));
			buttomBtn.setText(R.string.bookmark_new_folder);
		} else if (type == 1) {
			if (newFileFragment == null || newFileFragment.isHidden()) {
				titleTv.setText(R.string.bookmark_title);
			}
			widgetLeftBtn.setTextColor(getResources().getColor(R.color.bookmark_tab_normal));
			widgetRightBtn.setTextColor(getResources().getColor(R.color.bookmark_tab_selected));
			buttomBtn.setText(R.string.bookmark_clear_history);
		} else if (type == 2) {
			buttomBtn.setText(R.string.bookmark_delete_history);
		} else if (type == 3) {
			if (!TextUtils.isEmpty(str))
				titleTv.setText(str);
		}
	}

	/**
	 * 设置当前所在文件
	 * 
	 * @param curFile
	 *            当前所在文件的id
	 */
	public void setCurFile(int curFile) {
		// Saves the outgoing folder id with the title now shown so onBackPressed can restore both;
		// call this before the title changes to the new folder's name.
		AbstractMap.SimpleEntry<Integer, String> entry = new AbstractMap.SimpleEntry<Integer, String>(
				this.curFile, titleTv.getText().toString());
		folderStack.addLast(entry);
		this.curFile = curFile;

	}

	/**
	 * 设置隐藏或显示返回按钮
	 * 
	 * @param flag
	 *            true:隐藏，false:显示
	 */
	public void setHideBackBtn(boolean flag) {
		// Entering delete mode hides back, shows the complete button, sets the bottom button to
		// delete and locks paging.
		if (flag) {
			backBtn.setVisibility(View.GONE);
			completeBtn.setVisibility(View.VISIBLE);
			setButtomAndTitleText(2, null);
			viewPager.setScroll(false);
		} else {
			backBtn.setVisibility(View.VISIBLE);
			completeBtn.setVisibility(View.GONE);
			setButtomAndTitleText(curFragment, null);
			viewPager.setScroll(true);
			bmFragment[curFragment].getAdapter().setOperateDel(false);
			newFileFragment.getAdapter().setOperateDel(false);
		}
	}

	class BookmarkPager extends FragmentPagerAdapter {

		public BookmarkPager(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return bmFragment.length;
		}

		@Override
		public BookmarkFragment getItem(int position) {
			return bmFragment[position];
		}
	}
}
