/*
 * Follows the app's activities through lifecycle callbacks and reacts when the app as a whole
 * moves between foreground and background. onActivityStarted and onActivityStopped count every
 * started activity. The first start from zero runs backToFrontDesk, which may log a session start
 * and pauses a running clap alarm. The stop that brings the count back to zero runs gotoBackstage,
 * which restarts a paused alarm with its remaining time. Nothing is tracked until init receives
 * the Application.
 */
package com.c2f.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.alarm.ClapAlarm;
import app.alarm.TorchController;
import app.analytics.EventTracker;

import com.adjust.sdk.Adjust;
import com.c2f.language.LanguageActivity;

import base.BaseActivity;

import config.ClapType;

import java.lang.ref.WeakReference;

@SuppressLint("StaticFieldLeak")
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static final ActivityStack INSTANCE;

    private static final String TAG;

    /**
     * Activities of any type that are started but not yet stopped; zero means the app is in the
     * background.
     */
    private static int startActivitySum;

    private static WeakReference<Activity> curActivity;

    /**
     * Counts started BaseActivity screens only, so activities of other types never make
     * isForegroundMethod true.
     */
    private static int mCount;

    private static Activity curAppActivity;

    /**
     * Stays 0 until the first move to the background, so the first entry into the foreground
     * always logs SessionStart.
     */
    private static long lastGotoBackstageTimeStamp;

    private ActivityStack() {
    }

    public final boolean isForegroundMethod() {
        return mCount > 0;
    }

    private final void backToFrontDesk() {
        // A gap of more than 60000 ms counts as a new session: going to the background at t=0 s
        // and returning at t=30 s logs nothing, while returning at t=90 s logs it.
        if (System.currentTimeMillis() - lastGotoBackstageTimeStamp > 1000 * 60) {
            EventTracker.logEvent("SessionStart", new Bundle());
        }

        if (ClapAlarm.isRunning) {
            // leftTime keeps the remaining milliseconds even when that is zero or negative, and in
            // that case the alarm is left running.
            ClapAlarm.leftTime = ClapAlarm.endTime - System.currentTimeMillis();
            if (ClapAlarm.leftTime > 0) {
                // Pause the running alarm and keep the remaining time for later
                ClapAlarm.isRunning = false;
                ClapAlarm.handler.removeCallbacks(ClapAlarm.stopRunnable);
                ClapAlarm.vibrator.cancel();
                ClapAlarm.soundPlayer.stop();
                TorchController.stop();
            }
        }
    }

    private final void gotoBackstage() {
        lastGotoBackstageTimeStamp = System.currentTimeMillis();

        // Only an alarm that backToFrontDesk paused with time left is restarted; a null clap type
        // leaves it paused.
        if (!ClapAlarm.isRunning && ClapAlarm.leftTime > 0) {
            ClapType clapType = ClapAlarm.clapType;
            if (clapType != null)
                ClapAlarm.start(clapType, ClapAlarm.leftTime);
        }

    }

    public final Activity getTopActivity() {
        WeakReference reference = curActivity;
        return reference != null ? (Activity) reference.get() : null;
    }

    public final void init(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this);
        }
    }

    public void onActivityCreated(Activity p0, Bundle p1) {
    }

    public void onActivityDestroyed(Activity p0) {
    }

    /**
     * Cleared on pause, so getTopActivity returns null while no activity is resumed, for example
     * between one screen's pause and the next one's resume.
     */
    public void onActivityPaused(Activity p0) {
        curActivity = null;
        Adjust.onPause();
    }

    public void onActivityResumed(Activity p0) {
        curActivity = new WeakReference<Activity>(p0);
        Adjust.onResume();
    }

    public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
    }


    public void onActivityStarted(Activity p0) {
        if ((p0 instanceof BaseActivity)) {
            curAppActivity = p0;
            ++mCount;
        }


        if (startActivitySum == 0) {
            backToFrontDesk();
        }

        startActivitySum++;
    }

    public void onActivityStopped(Activity p0) {
        if ((p0 instanceof BaseActivity)) {
            // A screen that stops after the next one has started leaves that one current.
            if (curAppActivity == p0) curAppActivity = null;
            --mCount;
        }

        startActivitySum--;

        if (startActivitySum == 0) {
            gotoBackstage();

        }

        if (!isForegroundMethod() && p0 instanceof LanguageActivity)
            EventTracker.logEvent("toBackStageFromLangPage", new Bundle());


    }

    public final int getStartActivitySum() {
        return startActivitySum;
    }

    public final void setStartActivitySum(int startActivitySum) {
        ActivityStack.startActivitySum = startActivitySum;
    }

    public final boolean isInBackstage() {
        return startActivitySum == 0;
    }

    public final Activity getCurAppActivity() {
        return curAppActivity;
    }

    public final void setCurAppActivity(Activity curAppActivity) {
        ActivityStack.curAppActivity = curAppActivity;
    }

    static {

        TAG = ActivityStack.class.getSimpleName();
        ActivityStack instance = new ActivityStack();
        INSTANCE = instance;
    }

}
