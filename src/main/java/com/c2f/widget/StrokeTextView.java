/*
 * Draws outlined text by keeping a second TextView built from the same attributes, painted with a
 * stroke-style paint and drawn first, so this view's own fill text lands on top. Measuring copies
 * this view's text into the outline view and measures both with the same specs. Layout and layout
 * params are forwarded to it, and both views use the medium typeface held by
 * RobotoTextView.mediumFont.
 */
package com.c2f.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeTextView extends AppCompatTextView {

    // Second text view drawn underneath with a stroked paint to form the outline
    public final TextView outlineView;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Built from the same attrs so the outline picks up the same XML text settings, such as
        // size, as this view.
        outlineView = new TextView(context, attrs);
        Paint paint = outlineView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "getPaint(...)");
        // A 4-pixel stroke in STROKE style paints only the glyph edges, which show as a border
        // around the fill text.
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
        Lazy fontHolder = RobotoTextView.mediumFont;
        paint.setTypeface((Typeface) fontHolder.getValue());
        setTypeface((Typeface) fontHolder.getValue());
        // -1 is 0xFFFFFFFF, so the outline is opaque white.
        outlineView.setTextColor(-1);
        outlineView.setGravity(getGravity());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Drawn before super.onDraw so the stroked glyphs sit beneath the filled ones; reversing
        // the order would cover the fill.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextView outline = outlineView;
        CharSequence text = outline.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Keep the outline text in sync with this view's text
        if (!Intrinsics.areEqual(text, getText())) {
            outline.setText(getText());
            // Requests a redraw because the outline text has just changed.
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the same specs as this view so the outline text wraps and sizes the same way.
        outline.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        outlineView.setLayoutParams(layoutParams);
    }
}
