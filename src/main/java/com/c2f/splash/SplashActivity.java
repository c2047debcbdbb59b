/*
 * Shows the launch screen, starts ad setup and a page-view event on create, and later hands the
 * user to the language picker on first use or to the main screen. onInit passes control to a VPN
 * dialog callback. startCountDown runs one countdown at a time through shared reference holders.
 * goNext does the hand-off and closes the screen. The timer field is shared state that goNext,
 * startCountDown and onDestroy each cancel.
 */
package com.c2f.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;

import app.ads.AdManager;

import app.analytics.EventTracker;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import callbacks.VpnCheckCallback;

import com.c2f.language.LanguageActivity;
import com.c2f.main.MainActivity;
import com.c2f.utils.MMKVKeysKt;
import com.c2f.utils.StatusBarUtil;
import com.findmyphone.antitheft.R;

import com.findmyphone.antitheft.databinding.ActivitySplashBinding;

import kotlin.jvm.internal.Ref;

import app.guide.GuideAdListener;

import java.util.LinkedHashMap;

import app.language.tasks.ActivityLauncher;

import splashtimer.SplashCountDownTimer;
import splashtimer.SplashIdleHandler;

public final class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    public boolean pending;
    /**
     * Set by startCountDown so that repeated calls do nothing; cleared only in onNewIntent, and
     * there only while pending is false.
     */
    public boolean timerStarted;
    public CountDownTimer timer;

    /**
     * keyFirstUser defaults to true, so a missing key counts as a first use and opens
     * LanguageActivity with keyFrom 1; otherwise the main screen opens. Both paths forward the
     * current intent's cat extra, and the timer is cancelled before finish so it stops ticking
     * once the screen is gone.
     */
    public static final void goNext(SplashActivity splashActivity) {
        if (MMKVKeysKt.getMMKVBool("keyFirstUser", true)) {
            String stringExtra = splashActivity.getIntent().getStringExtra("cat");
            Intent intent = new Intent(splashActivity, LanguageActivity.class);
            intent.putExtra("keyFrom", 1);
            intent.putExtra("cat", stringExtra);
            splashActivity.startActivity(intent);
        } else {
            MainActivity.startMainActivity(splashActivity, splashActivity.getIntent().getStringExtra("cat"));
        }
        CountDownTimer countDownTimer = splashActivity.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        splashActivity.finish();
    }

    @Override
    public final ActivitySplashBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.bind(layoutInflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public final void onInit() {
        ActivityLauncher.showVpnDialog(this, new VpnCheckCallback(this, 5));
    }

    public final void startCountDown() {
        if (this.timerStarted) {
            return;
        }
        this.timerStarted = true;
        final Ref.LongRef totalTime = new Ref.LongRef();
        totalTime.element = 30000L;
        // The same LongRef is handed to the idle handler and to the timer, so a change either
        // makes to totalTime.element is seen by the other.
        Looper.myQueue().addIdleHandler(new SplashIdleHandler(this, 0, totalTime));
        final Ref.BooleanRef timerState = new Ref.BooleanRef();
        final Ref.LongRef interval = new Ref.LongRef();
        // Tick every hundredth of the total time, but no more often than every 100 ms.
        long step = totalTime.element / 100;
        // With 30000 ms the step is 300 ms; a total under 10000 ms would fall back to 100 ms.
        interval.element = step < 100 ? 100L : step;
        CountDownTimer countDownTimer = this.timer;
        // A timer can remain from an earlier start once onNewIntent has cleared timerStarted;
        // cancelling it keeps two countdowns from running at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final SplashActivity splashActivity = this;
        this.timer = new SplashCountDownTimer(totalTime, interval, timerState, splashActivity).start();
    }

    public final void showSplashAd() {
        String str;
        AdManager adManager = AdManager.INSTANCE;
        // The first call finds no flag and uses splash_ot, and later calls use splash_mt. The flag
        // is written right after the show request, whatever its outcome.
        if (MMKVKeysKt.getMMKVBool("keyHasShowSplash", false)) {
            str = "splash_mt";
        } else {
            str = "splash_ot";
        }
        AdManager.showInterstitial(str, new GuideAdListener(this, 1));
        MMKVKeysKt.putMMKVBool("keyHasShowSplash", true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        statusBarUtil.transparencyBar(this);
        Window window = getWindow();
        statusBarUtil.setStatusBarLightMode(window);
        AdManager adManager = AdManager.INSTANCE;
        if (AdManager.currentActivity == null) {
            AdManager.currentActivity = this;
        }
        AdManager.initialized = false;
        AdManager.initAds(this);
        EventTracker.logEvent("splashPageView", new Bundle());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes goNext forward the newest cat extra.
        setIntent(intent);
        if (!this.pending) {
            this.timerStarted = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A splash left before the countdown ends must not send the user on later.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
