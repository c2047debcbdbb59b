/*
 * Draws a fixed-size horizontal progress bar as three round-capped lines and fills it from left to
 * right over a given time. Sizes and colours come from styled attributes, with dp and
 * colour-resource fallbacks. animateProgress drives a 0-to-1 ValueAnimator whose listener gets
 * this view and the caller's callback, while onDraw paints from barWidth, strokeWidth and
 * progress.
 */
package com.c2f.splash.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import animation.ProgressUpdateListener;

import kotlin.jvm.functions.Function0;

import com.c2f.utils.CommonUtil;
import com.findmyphone.antitheft.R;

import app.startup.StyleableAttrs;

public final class TimingProgressView extends View {
    public final float barWidth;
    public final float strokeWidth;
    public final Paint paint;
    /**
     * Fraction drawn as filled. onDraw scales it by barWidth minus strokeWidth, so 0 gives a dot
     * and 1 reaches the right end.
     */
    public float progress;
    public ValueAnimator animator;
    public final int trackColor;
    public final int baseColor;
    public final int progressColor;

    public TimingProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint();
        CommonUtil commonUtil = CommonUtil.INSTANCE;
        float defaultWidth = commonUtil.dp2px(280.0f);
        float defaultStroke = commonUtil.dp2px(12.0f);
        int defaultTrack = ContextCompat.getColor(context, R.color.color_ffffff);
        int defaultProgress = ContextCompat.getColor(context, R.color.color_ffac1f);
        int defaultBase = ContextCompat.getColor(context, R.color.color_000000);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrIds);
        // Indices are positions in StyleableAttrs.attrIds; the fallbacks are 280 dp wide and 12 dp
        // thick.
        this.barWidth = obtainStyledAttributes.getDimension(5, defaultWidth);
        this.strokeWidth = obtainStyledAttributes.getDimension(2, defaultStroke);
        this.trackColor = obtainStyledAttributes.getColor(0, defaultTrack);
        this.progressColor = obtainStyledAttributes.getColor(1, defaultProgress);
        this.baseColor = obtainStyledAttributes.getColor(4, defaultBase);
        obtainStyledAttributes.recycle();
    }

    public final void animateProgress(long duration, Function0 callback) {
        // The previous animator loses its listeners and is paused before a new one is made, so a
        // restart is not driven by two animators at once.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.pause();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        if (ofFloat != null) {
            ofFloat.setDuration(duration);
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new ProgressUpdateListener(this, 1, callback));
        }
        ValueAnimator valueAnimator4 = this.animator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        float stroke = this.strokeWidth;
        paint.setStrokeWidth(stroke);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(this.baseColor);
        float width = this.barWidth;
        float two = 2;
        // Endpoints are inset by half the stroke because round caps reach half a stroke past each
        // end, which keeps the bar inside barWidth. With 280 dp and 12 dp the line runs from 6 dp
        // to 274 dp.
        canvas.drawLine(stroke / two, stroke / two, width - (stroke / two), stroke / two, paint);
        CommonUtil commonUtil = CommonUtil.INSTANCE;
        // Track and fill are 1.4 dp thinner than the base drawn under them, leaving a 0.7 dp
        // base-coloured rim on each edge.
        paint.setStrokeWidth(stroke - commonUtil.dp2px(1.4f));
        paint.setColor(this.trackColor);
        canvas.drawLine(stroke / two, stroke / two, width - (stroke / two), stroke / two, paint);
        paint.setColor(this.progressColor);
        // With the defaults at progress 0.5, the fill ends at 6 + 268 × 0.5 = 140 dp.
        canvas.drawLine(stroke / two, stroke / two, (stroke / two) + ((width - stroke) * this.progress), stroke / two, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces what super measured, so the measure specs are ignored and the view asks for
        // exactly barWidth by strokeWidth pixels, truncated to int.
        setMeasuredDimension((int) this.barWidth, (int) this.strokeWidth);
    }
}
