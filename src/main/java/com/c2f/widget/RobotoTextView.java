/*
 * TextView that applies a typeface chosen by a font-name XML attribute, read as the first entry of
 * StyleableAttrs.singleAttrIds and defaulting to "Roboto-Regular". Custom typefaces come from
 * static Lazy holders, so each is built at most once and shared by every instance.
 */
package com.c2f.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.clap.home.IndexedProvider;

import app.startup.StyleableAttrs;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class RobotoTextView extends AppCompatTextView {
  private final void setTextFont(String fontName) {
    String font = fontName;
    Typeface typeface;
    // Switching on hashCode and then checking equals matches strings the way a Java string switch
    // does. Names that share a hash but differ fall to Typeface.DEFAULT, as do unknown names and
    // "Roboto-Regular".
    switch(fontName.hashCode()) {
    case -1230771459:
      if(font.equals("Roboto-Medium")) {
        typeface = (Typeface)mediumFont.getValue();
      } else {
        typeface = Typeface.DEFAULT;
      }
      break;
    case 574937101:
      if(font.equals("Roboto-Bold")) {
        typeface = (Typeface)boldFont.getValue();
      } else {
        typeface = Typeface.DEFAULT;
      }
      break;
    case 646460692:
      if(font.equals("Roboto-Regular")) {
        typeface = Typeface.DEFAULT;
      } else {
        typeface = Typeface.DEFAULT;
      }
      break;
    case 954987774:
      if(font.equals("HyFJustAKiss")) {
        typeface = (Typeface)RobotoTextView.handwritingFont.getValue();
      } else {
        typeface = Typeface.DEFAULT;
      }
      break;
    case 1687398239:
      if(font.equals("Frick-Condensed")) {
        typeface = (Typeface)condensedFont.getValue();
      } else {
        typeface = Typeface.DEFAULT;
      }
      break;
    default:
      typeface = Typeface.DEFAULT;
    }

    this.setTypeface(typeface);
  }

  public RobotoTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray styled = context.obtainStyledAttributes(attrs, StyleableAttrs.singleAttrIds);
    String fontAttr = styled.getString(0);
    String fontName = fontAttr == null ? "Roboto-Regular" : fontAttr;
    // The TypedArray is recycled once the string is read out, before the font is applied.
    styled.recycle();
    this.setTextFont(fontName);
  }

  /**
   * Kotlin lazy runs the provider on the first getValue and reuses its result afterwards.
   */
  public static final Lazy regularFont = LazyKt.lazy(new IndexedProvider(14));
  public static final Lazy boldFont = LazyKt.lazy(new IndexedProvider(15));
  public static final Lazy mediumFont = LazyKt.lazy(new IndexedProvider(16));
  public static final Lazy condensedFont = LazyKt.lazy(new IndexedProvider(17));
  public static final Lazy handwritingFont = LazyKt.lazy(new IndexedProvider(18));
}
