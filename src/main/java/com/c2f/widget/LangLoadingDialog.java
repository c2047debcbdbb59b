/*
 * Full-screen loading popup. After finding its progress view and text, it builds a
 * LangLoadingBinding and hands it, with the default language list, to an idle handler queued on
 * the current thread's message queue.
 */
package com.c2f.widget;

import idle.LanguageIdleHandler;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.c2f.splash.view.TimingProgressView;
import com.c2f.utils.LanguageUtil;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import com.findmyphone.antitheft.databinding.LangLoadingBinding;

public final class LangLoadingDialog extends FullScreenPopupView {
  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_loading_lang;
  }

  @Override
  public final void onCreate() {
    View popupImplView = getPopupImplView();
    int id = R.id.progressTv;
    TimingProgressView progressTv = (TimingProgressView) ViewBindings.findChildViewById(popupImplView, R.id.progressTv);
    if (progressTv != null) {
      id = R.id.tv;
      RobotoTextView tv = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv);
      if (tv != null) {
        LangLoadingBinding binding = new LangLoadingBinding((LinearLayout) popupImplView, progressTv, tv);
        List<LanguageUtil.Language> localList = LanguageUtil.INSTANCE.getDefaultLocalList();

        // Idle handlers run only when the looper has no pending messages, so this work waits until
        // messages already queued on this thread have been handled.
        Looper.myQueue().addIdleHandler(
          new LanguageIdleHandler(binding, 1, localList)
        );
        return;
      }
    }
    // Reached only when a lookup fails; id then names the view that was missing.
    String resourceName = popupImplView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * @param context context
   */
  public LangLoadingDialog(Context context) {
    super(context);
  }
}
