package com.lambda.common.event.utils;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.lambda.common.http.Global;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the Huawei referrer connection. It is the final fallback, so a failure here leaves
 * Global's referrer unchanged.
 */
public final class ReferrerHelper$initHuawei$1 implements InstallReferrerStateListener {
    final InstallReferrerClient installReferrerClient;

    public ReferrerHelper$initHuawei$1(InstallReferrerClient installReferrerClient) {
        this.installReferrerClient = installReferrerClient;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerHelper helper = ReferrerHelper.INSTANCE;
        InstallReferrerClient client = this.installReferrerClient;
        // As in the Play listener, the reads move to the background thread when the callback
        // arrives on the main thread.
        helper.runWork(() -> dispatchSetupFinished(responseCode, client));
    }

    public static void dispatchSetupFinished(int responseCode, InstallReferrerClient client) {
        handleSetupFinished(responseCode, client);
    }

    private static void handleSetupFinished(int i, InstallReferrerClient $installReferrerClient) {
        try {
            // Only code 0 with a non-null referrer is stored. Unlike the Play path there is no
            // length check, so an empty string is saved too.
            if (i == 0 && $installReferrerClient.getInstallReferrer() != null && $installReferrerClient.getInstallReferrer().getInstallReferrer() != null) {
                Global global = Global.INSTANCE;
                String referrer = $installReferrerClient.getInstallReferrer().getInstallReferrer();
                Intrinsics.checkNotNullExpressionValue(referrer, "installReferrerClient.in…lReferrer.installReferrer");
                global.setReferrer(referrer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
