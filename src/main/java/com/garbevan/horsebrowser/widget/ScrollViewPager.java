/*
 * A ViewPager with an on/off switch for scrolling that starts on and is changed through setScroll.
 * While it is off, scrollTo calls are dropped and touch events are left unconsumed, so the current
 * page stays where it is.
 */
package com.garbevan.horsebrowser.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带有滚动开关的ViewPager
 */
public class ScrollViewPager extends ViewPager {

	/**
	 * 是否可以滚动
	 */
	private boolean isScroll = true;

	public ScrollViewPager(Context context) {
		super(context);
	}

	public ScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	/**
	 * 内容是否可以滚动
	 */
	public boolean isScrooll() {
		return isScroll;
	}

	/**
	 * 设置是否可以滚动内部内容
	 * 
	 * @param isScroll
	 */
	public void setScroll(boolean isScroll) {
		this.isScroll = isScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		if (isScroll) {
			super.scrollTo(x, y);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isScroll) {
			return super.onTouchEvent(ev);
		} else {
			// Reporting the touch as unconsumed skips the pager's own drag handling, so a swipe
			// cannot move the page.
			return false;
		}
	}

}
