/*
 * Horizontal slider drawn on a canvas: a grey track, an orange filled part up to curProgress in
 * the range 0 to 1, and a ringed thumb. Touch drags map the finger's x onto the track and report
 * through progressChangeListener, throttled so small moves only redraw. setProgress sets the value
 * from code and redraws without calling the listener.
 */
package com.c2f.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.c2f.utils.CommonUtil;
import com.findmyphone.antitheft.R;

public final class DragProgressView extends View {
  public float lastProgress;
  public final Paint paint = new Paint();
  public final int lineWidth = CommonUtil.INSTANCE.dp2px(4f);
  public int viewWidth = CommonUtil.INSTANCE.dp2px(190f);
  public final int viewHeight = CommonUtil.INSTANCE.dp2px(30f);
  public float curProgress;
  public Function1 progressChangeListener;

  public final Function1 getProgressChangeListener()
  {
    return this.progressChangeListener;
  }

  public final void setProgressChangeListener(Function1 listener)
  {
    this.progressChangeListener = listener;
  }

  /**
   * @param context context
   * @param attr    attr
   */
  public DragProgressView(Context context, AttributeSet attr) {
    super(context, attr, 0);
    this.lastProgress = -1f;
  }

  public final float getCurProgress() {
    return this.curProgress;
  }

  /**
   * Unlike setProgress, this does not invalidate, so the old value stays on screen until something
   * else triggers a redraw.
   */
  public final void setCurProgress(float progress) {
    this.curProgress = progress;
  }

  public final int getLineWidth() {
    return this.lineWidth;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.reset();
    paint.setStrokeWidth(this.lineWidth);
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    CommonUtil util = CommonUtil.INSTANCE;
    paint.setColor(util.getColor(R.color.color_ebebeb));
    // The track runs from viewHeight/2 to viewWidth - viewHeight/2, which keeps the round caps and
    // the thumb inside the view. For example, width 400 px and height 60 px give a track from 30
    // to 370, and progress 0.5 puts the thumb at 30 + 340*0.5 = 200.
    canvas.drawLine((float) this.viewHeight / 2f, (float) this.viewHeight / 2f, (float) this.viewWidth - (float) this.viewHeight / 2f, (float) this.viewHeight / 2f, paint);
    paint.setColor(util.getColor(R.color.color_ffac1f));
    float end = ((float) this.viewHeight) / 2f + ((float) (this.viewWidth - this.viewHeight)) * this.curProgress;
    canvas.drawLine((float) this.viewHeight / 2f, (float) this.viewHeight / 2f, end, (float) this.viewHeight / 2f, paint);
    // reset clears the stroke settings so the circles draw filled; the 9 dp white circle over the
    // 10 dp orange one leaves a 1 dp ring.
    paint.reset();
    paint.setColor(util.getColor(R.color.color_ffac1f));
    canvas.drawCircle(end, (float) this.viewHeight / 2f, util.dp2px(10f), paint);
    paint.reset();
    paint.setColor(util.getColor(R.color.color_ffffff));
    canvas.drawCircle(end, (float) this.viewHeight / 2f, util.dp2px(9f), paint);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Width follows the parent's spec size, while height is always fixed at 30 dp.
    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(viewWidth, viewHeight);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    Integer action = null;
    if (event != null)
      action = event.getAction();
    if (action != null && action == MotionEvent.ACTION_DOWN || action != null && action == MotionEvent.ACTION_MOVE || (action != null && action == MotionEvent.ACTION_UP)) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        // Stops a scrolling parent from taking over the drag; lastProgress is captured before the
        // new value is computed, so later moves compare against the touch-down value.
        getParent().requestDisallowInterceptTouchEvent(true);
        lastProgress = curProgress;
      }
      float x = event.getX();
      // Here viewHeight / 2 is integer division. Positions past either end clamp to 0 or 1; in the
      // 400x60 example, x = 200 gives (200 - 30) / 340 = 0.5.
      if (x > viewWidth - viewHeight / 2) {
        curProgress = 1.0f;
      } else if (x < viewHeight / 2) {
        curProgress = 0.0f;
      } else {
        curProgress = (x - viewHeight / 2) / (viewWidth - viewHeight);
      }
      boolean isEqual = lastProgress == curProgress;//进度没有变化
      // 进度没有变化，或变化很小且不在两端时，只重绘，抬起时才回调
      if (isEqual || !(Math.abs(curProgress - lastProgress) > 0.1f || (curProgress == 0f || curProgress == 1f))) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
          invalidate();
          return true;
        }
      }
      if (progressChangeListener != null)
        progressChangeListener.invoke(curProgress);
      lastProgress = curProgress;
      invalidate();
      return true;
    }
    return super.onTouchEvent(event);
  }

  public final void setProgress(float progress) {
    this.curProgress = progress;
    invalidate();
  }
}
