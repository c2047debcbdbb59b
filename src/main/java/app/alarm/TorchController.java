/*
 * Controls the back camera's flash as a torch through CameraManager, keeping all state in static
 * fields and posting pattern work on a main-thread handler. start resolves the flash camera id,
 * turns the torch on and, for the modes with ordinal 2 or 3, resets that pattern's flags and posts
 * its runnable 100 ms later. stop reads mode to decide which runnable to cancel, so it must run
 * before mode is changed elsewhere; it then turns the torch off and sets mode to EMPTY.
 */
package app.alarm;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import com.c2f.utils.CommonUtil;

import app.clap.home.IndexedProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class TorchController {
    public static final Lazy cameraManagerProvider = LazyKt.lazy(new IndexedProvider(9));
    /**
     * Stays empty until a lookup succeeds, and is also set to empty when no back camera has a
     * flash.
     */
    public static String flashCameraId = "";
    public static boolean cameraResolved;
    public static TorchMode mode = TorchMode.Default;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean strobeOn;
    public static boolean strobing;
    public static int strobeStep;
    public static boolean blinking;
    public static final TorchPattern strobeRunnable = new TorchPattern(3);
    public static final TorchPattern blinkRunnable = new TorchPattern(2);

    /**
     * Returns the first camera whose flash flag is true and which faces back, treating missing
     * characteristics as no match. With cameras "0" front and "1" back with flash it returns "1";
     * with none it returns an empty string. CameraAccessException reaches the caller.
     */
    public static String getFlashCameraId() throws CameraAccessException {
        Lazy provider;
        String[] cameras;
        provider = cameraManagerProvider;

        cameras = ((CameraManager) provider.getValue()).getCameraIdList();
        Intrinsics.checkNotNullExpressionValue(cameras, "getCameraIdList(...)");

        for (String cameraId : cameras) {
            CameraCharacteristics chars = ((CameraManager) provider.getValue()).getCameraCharacteristics(cameraId);
            Intrinsics.checkNotNullExpressionValue(chars, "getCameraCharacteristics(...)");
            Boolean hasFlash = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
            if (hasFlash != null && hasFlash.booleanValue() && facing != null && facing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                Intrinsics.checkNotNull(cameraId);
                return cameraId;
            }
        }

        return "";
    }

    /**
     * Every exception is dropped, so a failed switch leaves no trace for callers.
     */
    public static void setTorch(boolean on) {
        try {
            ((CameraManager) cameraManagerProvider.getValue()).setTorchMode(flashCameraId, on);
        } catch (Exception e) {
        }
    }

    public static void start(TorchMode torchMode) {
        CommonUtil commonUtil = CommonUtil.INSTANCE;
        Context appContext = commonUtil.getAppContext();
        Intrinsics.checkNotNull(appContext);
        // Without a flash feature, start returns before touching mode, so a later stop acts on
        // whatever mode was last set.
        if (!appContext.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            return;
        }
        // The camera lookup runs until it gets through once. The flag is set before the lookup and
        // cleared if it throws, so flashCameraId keeps its prior value until a later start retries.
        if (!cameraResolved) {
            cameraResolved = true;
            try {
                String id = getFlashCameraId();
                flashCameraId = id;
            } catch (Throwable th) {
                cameraResolved = false;
            }
        }
        mode = torchMode;
        int ordinal = torchMode.ordinal();
        Handler handler = TorchController.handler;
        // The torch goes on for every mode; modes other than ordinal 2 and 3 leave it steadily on
        // with nothing scheduled.
        setTorch(true);
        if (ordinal == 2) {
            blinking = false;
            handler.postDelayed(blinkRunnable, 100L);
        } else if (ordinal == 3) {
            strobing = false;
            strobeStep = 0;
            strobeOn = false;
            handler.postDelayed(strobeRunnable, 100L);
        } else {
            return;
        }
    }

    public static void stop() {
        int ordinal = mode.ordinal();
        Handler handler = TorchController.handler;
        if (ordinal == 2) {
            handler.removeCallbacks(blinkRunnable);
        } else if (ordinal == 3) {
            handler.removeCallbacks(strobeRunnable);
        }
        setTorch(false);
        mode = TorchMode.EMPTY;
    }
}
