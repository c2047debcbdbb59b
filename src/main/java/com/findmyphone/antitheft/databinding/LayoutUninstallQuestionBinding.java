/*
 * Binds layout_uninstall_question, a LinearLayout root with an ImageView, two RobotoTextViews,
 * three LinearLayouts, an EditText and a FrameLayout. inflate creates the tree and delegates to
 * bind, which resolves each of the eight IDs in order and throws NullPointerException for the
 * first absent one, so only a complete set of views reaches the constructor there. The fields are
 * final, so a binding stays tied to one inflated tree, and re-inflating needs a new binding.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/layout_uninstall_question.xml (hand-written; only the views the code reads). */
public final class LayoutUninstallQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final RobotoTextView cancelBtn;
    @NonNull
    public final LinearLayout issueLl1;
    @NonNull
    public final LinearLayout issueLl2;
    @NonNull
    public final LinearLayout issueLl3;
    @NonNull
    public final EditText otherEt;
    @NonNull
    public final FrameLayout toolbarFl;
    @NonNull
    public final RobotoTextView uninstallBtn;

    public LayoutUninstallQuestionBinding(@NonNull LinearLayout rootView, ImageView backIv, RobotoTextView cancelBtn, LinearLayout issueLl1, LinearLayout issueLl2, LinearLayout issueLl3, EditText otherEt, FrameLayout toolbarFl, RobotoTextView uninstallBtn) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.cancelBtn = cancelBtn;
        this.issueLl1 = issueLl1;
        this.issueLl2 = issueLl2;
        this.issueLl3 = issueLl3;
        this.otherEt = otherEt;
        this.toolbarFl = toolbarFl;
        this.uninstallBtn = uninstallBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUninstallQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUninstallQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters while
        // inflate still returns the layout root. attachToParent true then calls addView on a
        // parent that must not be null.
        View root = inflater.inflate(R.layout.layout_uninstall_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUninstallQuestionBinding bind(@NonNull View rootView) {
        // Order matters only for the error: with backIv and otherEt both absent, the exception
        // names backIv because the first check throws.
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
        if (backIv == null) throw missing(rootView, R.id.backIv);
        RobotoTextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
        if (cancelBtn == null) throw missing(rootView, R.id.cancelBtn);
        LinearLayout issueLl1 = ViewBindings.findChildViewById(rootView, R.id.issueLl1);
        if (issueLl1 == null) throw missing(rootView, R.id.issueLl1);
        LinearLayout issueLl2 = ViewBindings.findChildViewById(rootView, R.id.issueLl2);
        if (issueLl2 == null) throw missing(rootView, R.id.issueLl2);
        LinearLayout issueLl3 = ViewBindings.findChildViewById(rootView, R.id.issueLl3);
        if (issueLl3 == null) throw missing(rootView, R.id.issueLl3);
        EditText otherEt = ViewBindings.findChildViewById(rootView, R.id.otherEt);
        if (otherEt == null) throw missing(rootView, R.id.otherEt);
        FrameLayout toolbarFl = ViewBindings.findChildViewById(rootView, R.id.toolbarFl);
        if (toolbarFl == null) throw missing(rootView, R.id.toolbarFl);
        RobotoTextView uninstallBtn = ViewBindings.findChildViewById(rootView, R.id.uninstallBtn);
        if (uninstallBtn == null) throw missing(rootView, R.id.uninstallBtn);
        // The root cast throws ClassCastException unless the layout's root element is a
        // LinearLayout.
        return new LayoutUninstallQuestionBinding((LinearLayout) rootView, backIv, cancelBtn, issueLl1, issueLl2, issueLl3, otherEt, toolbarFl, uninstallBtn);
    }

    /**
     * The message is built from the resource entry name, resolved through the root's Resources, so
     * the same helper serves every lookup.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
