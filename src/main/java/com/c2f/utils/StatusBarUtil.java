/*
 * Switches the status bar icons between light and dark modes on MIUI, Flyme and stock Android, and
 * makes the bar transparent. getStatusBarLightMode picks the path by trying MIUI, then Flyme, then
 * the platform flag, and applies the dark-icon setting as it goes. setStatusBarDarkMode and
 * setStatusBarLightMode then act on the path it returns. The vendor methods use reflection and
 * report failure by returning false.
 */
package com.c2f.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtil {

    public static final StatusBarUtil INSTANCE = new StatusBarUtil();

    private StatusBarUtil() {
    }

    private static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields exist only on Flyme builds; elsewhere getDeclaredField throws and
                // the catch returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int darkFlagValue = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(lp);
                if (dark) {
                    flags |= darkFlagValue;
                } else {
                    // Clearing with the inverted flag changes only that bit and keeps the other
                    // vendor flags.
                    flags &= ~darkFlagValue ;
                }

                meizuFlags.setInt(lp, flags);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    private static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();

            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both sets that bit,
                // and passing 0 with the flag as mask clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }

                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();

        // If the system dimen is not found, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setSystemUiVisibility replaces the whole flag set rather than adding to it.
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color 0 is fully transparent.
        window.setStatusBarColor(0);
    }

    public static void setStatusBarDarkMode(Window window) {
        // Detection already turns on the dark-icon mode, so this call first sets it and then
        // clears it again through the same path.
        switch (getStatusBarLightMode(window)) {
            case 1:
                MIUISetStatusBarLightMode(window, false);
                break;
            case 2:
                FlymeSetStatusBarLightMode(window, false);
                break;
            case 3:
                window.getDecorView().setSystemUiVisibility(1280);
        }

    }

    // Returns 1 for MIUI, 2 for Flyme, 3 for the system light status bar flag
    private static int getStatusBarLightMode(Window window) {

        boolean success;
        // The first probe that succeeds ends the search and leaves its setting applied to the
        // window.
        success = INSTANCE.MIUISetStatusBarLightMode(window, true);

        if (success)
            return 1;
        success = INSTANCE.FlymeSetStatusBarLightMode(window, true);
        if (success) {
            return 2;
        }

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 3;
    }

    public static void setStatusBarLightMode(Window window) {
        int statusBarLightMode = getStatusBarLightMode(window);
        switch (statusBarLightMode) {
            case 2:
                FlymeSetStatusBarLightMode(window, true);
                break;
            case 3:
                window.getDecorView().setSystemUiVisibility(9472);
                break;
            // Mode 1, MIUI, falls through to here; for modes 1 and 2 this reapplies what detection
            // already set.
            default:
                MIUISetStatusBarLightMode(window, true);
        }
    }
}
