/*
 * Shows the microphone permission state and, when needed, a notification switch before the user
 * continues. onCreate hides the native ad and wires the audio switch, back button and next button
 * to PermissionResultHandler, each with its own int code. The notification row is shown and wired
 * only if notifications are off when the screen is created. onResume re-reads both permissions on
 * every resume, so changes made outside the activity show up. It updates the switches, the tip
 * text and colour, the next button background and the two instance flags.
 */
package com.c2f.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.c2f.ad.view.ADNativeBigView;
import com.c2f.utils.CommonUtil;
import com.c2f.utils.KtxKt;
import com.c2f.utils.NotificationUtil;
import com.c2f.utils.StatusBarUtil;
import com.c2f.widget.RobotoTextView;
import com.c2f.widget.SwitchButton;
import com.findmyphone.antitheft.R;

import app.analytics.EventTracker;
import app.clap.home.PermissionResultHandler;
import config.ClapType;
import base.BaseActivity;

import com.findmyphone.antitheft.databinding.ActivityPermissionOpenBinding;

import androidx.viewbinding.ViewBindings;

public final class PermissionOpenActivity extends BaseActivity<ActivityPermissionOpenBinding> {

    /**
     * Static, so its value is shared by all instances and outlives this activity. Set when the microphone was
     * granted here: home retries the mode switch on resume.
     */
    public static boolean notAllowed;

    /**
     * Set to true in onResume once notifications are enabled. Nothing in onResume sets it back to
     * false, so it stays true for the life of this instance.
     */
    public boolean notificationAllowed;

    /**
     * Mirrors the result of the last RECORD_AUDIO check in onResume: true only when it was
     * granted.
     */
    public boolean audioAllowed;

    @Override
    public final ActivityPermissionOpenBinding inflateBinding(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_permission_open, null, false);
        // As in other bindings, i always holds the id being looked up, so the exception names the
        // first missing view.
        int i = R.id.adNativeAv;
        ADNativeBigView adNativeAv = (ADNativeBigView) ViewBindings.findChildViewById(inflate, R.id.adNativeAv);
        if (adNativeAv != null) {
            i = R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backIv);
            if (backIv != null) {
                i = R.id.containerCl;
                ConstraintLayout containerCl = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.containerCl);
                if (containerCl != null) {
                    i = R.id.functionLl;
                    LinearLayout functionLl = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.functionLl);
                    if (functionLl != null) {
                        i = R.id.nextTv;
                        RobotoTextView nextTv = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.nextTv);
                        if (nextTv != null) {
                            i = R.id.permissionFl;
                            FrameLayout permissionFl = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.permissionFl);
                            if (permissionFl != null) {
                                i = R.id.permissionNotification;
                                FrameLayout permissionNotification = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.permissionNotification);
                                if (permissionNotification != null) {
                                    i = R.id.sb_notification;
                                    SwitchButton notificationSwitch = (SwitchButton) ViewBindings.findChildViewById(inflate, R.id.sb_notification);
                                    if (notificationSwitch != null) {
                                        i = R.id.switchSc;
                                        SwitchButton audioSwitch = (SwitchButton) ViewBindings.findChildViewById(inflate, R.id.switchSc);
                                        if (audioSwitch != null) {
                                            i = R.id.tipTv;
                                            RobotoTextView tipTv = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.tipTv);
                                            if (tipTv != null) {
                                                i = R.id.toolbarFl;
                                                FrameLayout toolbarFl = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarFl);
                                                if (toolbarFl != null) {
                                                    // The root is cast to FrameLayout, so the layout's
                                                    // root element has to be one.
                                                    return new ActivityPermissionOpenBinding((FrameLayout) inflate, adNativeAv, backIv, containerCl, nextTv, permissionFl, permissionNotification, notificationSwitch, audioSwitch, tipTv, toolbarFl);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public PermissionOpenActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.INSTANCE.transparencyBar(this);
        Window window = getWindow();
        StatusBarUtil.INSTANCE.setStatusBarLightMode(window);
        ConstraintLayout containerCl = getBinding().containerCl;
        // Moves the content below the status bar, which is transparent after the two calls above.
        KtxKt.marginStatusBarHeight(containerCl, this);
        ADNativeBigView adNativeAv = getBinding().adNativeAv;
        // The ad view starts hidden whatever its state in the layout.
        KtxKt.gone(adNativeAv);
        Intent intent = getIntent();
        intent.getIntExtra("clap", 1);
        ActivityPermissionOpenBinding binding = (ActivityPermissionOpenBinding) getBinding();
        // The audio switch uses the switch's own click hook rather than noDoubleClick, which the
        // back and next buttons use.
        binding.audioSwitch.setClickListener(new PermissionResultHandler(this, 0));
        ImageView backIv = getBinding().backIv;
        KtxKt.noDoubleClick(backIv, new PermissionResultHandler(this, 1));
        RobotoTextView nextTv = getBinding().nextTv;
        KtxKt.noDoubleClick(nextTv, new PermissionResultHandler(this, 2));

        // When notifications are already on at creation, the row keeps its layout visibility and
        // its switch gets no listener here.
        if (!NotificationUtil.INSTANCE.notificationsEnabled(this)) {
            FrameLayout permissionNotification = getBinding().permissionNotification;
            KtxKt.visible(permissionNotification);
            ActivityPermissionOpenBinding binding2 = (ActivityPermissionOpenBinding) getBinding();
            binding2.notificationSwitch.setClickListener(new PermissionResultHandler(this, 3));
        }
        // Logged once per onCreate with an empty bundle.
        EventTracker.logEvent("permissionPageView", new Bundle());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (NotificationUtil.INSTANCE.notificationsEnabled(this)) {
            // The switch is set on each resume to match the system state. The grant event is
            // logged on every resume while notifications are enabled, not only when the state
            // changes.
            this.notificationAllowed = true;
            getBinding().notificationSwitch.setOpenStatus(true);
            Bundle bundle = new Bundle();
            bundle.putString("perm", "notification");
            EventTracker.logEvent("permissionGrant", bundle);
        } else {
            getBinding().notificationSwitch.setOpenStatus(false);
        }
        // Uses the application context, which checkSelfPermission accepts just as it does an
        // activity.
        Context appContext = CommonUtil.INSTANCE.getAppContext();
        // Any result other than PERMISSION_GRANTED, meaning denied, takes this branch.
        if (ContextCompat.checkSelfPermission(appContext, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            getBinding().tipTv.setText(R.string.permission_is_not_allowed);
            ActivityPermissionOpenBinding binding = (ActivityPermissionOpenBinding) getBinding();
            binding.tipTv.setTextColor(CommonUtil.INSTANCE.getColor(R.color.color_ff4040));
            getBinding().audioSwitch.setOpenStatus(false);
            getBinding().nextTv.setBackgroundResource(R.drawable.bg_c1c1c1_radius_20);
            this.audioAllowed = false;
            // The early return skips the granted branch, so the red tip and grey button stay in
            // place until a later resume finds the permission granted.
            return;
        }
        // The tip turns blue only when both permissions are in place. Otherwise it keeps whatever
        // text and colour it had before.
        if (this.notificationAllowed) {
            getBinding().tipTv.setText(R.string.permission_is_allowed);
            ActivityPermissionOpenBinding binding2 = (ActivityPermissionOpenBinding) getBinding();
            binding2.tipTv.setTextColor(CommonUtil.INSTANCE.getColor(R.color.color_007eff));
        }
        // Switch, button background and flag are updated whether or not the notification branch
        // above ran.
        getBinding().audioSwitch.setOpenStatus(true);
        getBinding().nextTv.setBackgroundResource(R.drawable.bg_ffac1f_radius_20);
        this.audioAllowed = true;
    }
}
