package com.lambda.common.event.utils;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.lambda.common.http.Global;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the Play install referrer connection. It keeps the client and the context so the
 * result can be read, or the Huawei lookup started if reading fails.
 */
public final class ReferrerHelper$init$1$1 implements InstallReferrerStateListener {
    final InstallReferrerClient client;
    final Context context;

    public ReferrerHelper$init$1$1(InstallReferrerClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerHelper helper = ReferrerHelper.INSTANCE;
        InstallReferrerClient client = this.client;
        Context context = this.context;
        // The callback can arrive on the main thread. runWork moves the referrer reads to the
        // background thread in that case.
        helper.runWork(() -> dispatchSetupFinished(responseCode, client, context));
    }

    public static void dispatchSetupFinished(int responseCode, InstallReferrerClient client, Context context) {
        handleSetupFinished(responseCode, client, context);
    }

    private static void handleSetupFinished(int i, InstallReferrerClient $client, Context $context) {
        boolean hasReferrer = false;
        Intrinsics.checkNotNullParameter($context, "$context");
        // 0 is InstallReferrerResponse.OK. Any other code, or an exception while reading, falls
        // through to the Huawei lookup.
        if (i == 0) {
            try {
                if ($client.getInstallReferrer() != null && $client.getInstallReferrer().getInstallReferrer() != null) {
                    CharSequence installReferrer = $client.getInstallReferrer().getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(installReferrer, "installReferrer.installReferrer");
                    if (installReferrer.length() > 0) {
                        hasReferrer = true;
                    }

                    // A non-empty referrer is saved to Global, so later init calls skip the query.
                    if (hasReferrer) {
                        String referrer = $client.getInstallReferrer().getInstallReferrer();
                        Intrinsics.checkNotNullExpressionValue(referrer, "installReferrer.installReferrer");
                        Global.INSTANCE.setReferrer(referrer);
                        return;
                    }
                }
                // A successful connection without a referrer does not fall back to Huawei.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ReferrerHelper.INSTANCE.initHuawei($context);
    }
}
