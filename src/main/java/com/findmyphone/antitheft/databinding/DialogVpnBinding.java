/*
 * Holds the two text views of the dialog_vpn layout beside its LinearLayout root, so callers reach
 * them as typed fields instead of repeated lookups. Instances come from inflate, which delegates
 * to bind, or from bind on a view that is already inflated; bind resolves each child by ID and
 * throws before constructing anything if one is absent.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.findmyphone.antitheft.R;

/** View binding of layout/dialog_vpn.xml (hand-written; only the views the code reads). */
public final class DialogVpnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvRetry;

    public DialogVpnBinding(@NonNull LinearLayout rootView, TextView tvCancel, TextView tvRetry) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVpnBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and the parent, when given, only supplies layout
        // parameters. Attaching is done by hand afterwards, so a null parent works with
        // attachToParent false, while true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVpnBinding bind(@NonNull View rootView) {
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) throw missing(rootView, R.id.tv_cancel);
        TextView tvRetry = ViewBindings.findChildViewById(rootView, R.id.tv_retry);
        if (tvRetry == null) throw missing(rootView, R.id.tv_retry);
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
        return new DialogVpnBinding((LinearLayout) rootView, tvCancel, tvRetry);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
