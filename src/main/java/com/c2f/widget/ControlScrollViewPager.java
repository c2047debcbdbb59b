/*
 * ViewPager whose swiping can be switched off at runtime through scrollEnabled.
 */
package com.c2f.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class ControlScrollViewPager extends ViewPager {
  public boolean scrollEnabled = true; // 用于控制是否启用滑动

  public ControlScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void setScrollEnabled(boolean enabled) {
    scrollEnabled = enabled;
  }

  /**
   * When disabled, both overrides return false without calling super, so the pager neither
   * intercepts nor consumes touches, and child views still receive them.
   */
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    return scrollEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    return scrollEnabled && super.onTouchEvent(ev);
  }
}
