/*
 * Looks up and stores two device ids. The Google advertising id is persisted under the preference
 * key "gaid" through a Preference delegate, and the Firebase app instance id is handed to Global
 * as the install id. init starts a background thread for the advertising id only while none is
 * stored, and it requests the Firebase id whenever Global has no install id yet. The Firebase
 * result arrives later in onFbInstanceIdComplete. Failures are printed and leave the stored values
 * unchanged, so the next init tries again.
 */
package com.lambda.common.http;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;


import kotlin.reflect.KProperty;



import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class GmsAdvertisingIdClientHelper {

    /**
     * Property reference passed to Preference getValue and setValue, which only check that it is
     * non-null and use the preference name as the key.
     */
    static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(GmsAdvertisingIdClientHelper.class, "gaid", "getGaid()Ljava/lang/String;", 0)};
    public static final GmsAdvertisingIdClientHelper INSTANCE = new GmsAdvertisingIdClientHelper();
    private static final Preference gaidDelegate = new Preference<>("gaid", "");

    private GmsAdvertisingIdClientHelper() {
    }
    private static final void loadGaid(Context context) {
        if (context != null) {
            try {
                // Runs on the thread started by init because this lookup blocks. A null id leaves
                // the stored value empty.
                String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                if (id != null) {
                    INSTANCE.setGaid(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final String getGaid() {
        return (String) gaidDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void init(final Context context) {
        // A stored gaid is not looked up again; the install id below is asked for until it is stored.
        if (getGaid().length() == 0) {
            new Thread(() -> loadGaid(context)).start();
        }
        if (context != null) {
            INSTANCE.getFbAppInstanceId(context);
        }
    }

    public final void setGaid( String gaid) {
        Intrinsics.checkNotNullParameter(gaid, "<set-?>");
        gaidDelegate.setValue(this, delegatedProperties[0], gaid);
    }
    public final void getFbAppInstanceId(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Global.INSTANCE.getInstallId().length() > 0) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");

        // Asks Firebase for the app instance id
        firebaseAnalytics.getAppInstanceId().addOnCompleteListener(GmsAdvertisingIdClientHelper::onFbInstanceIdComplete);
    }

    private static final void onFbInstanceIdComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task or a null result stores nothing, so a later init asks Firebase again.
        if (task.isSuccessful() && task.getResult() != null) {
            String instanceIdSync = task.getResult();
            if (instanceIdSync != null) {
                Global.INSTANCE.setInstallId(instanceIdSync);
            }
        } else {
            Throwable g = task.getException();
            if (g != null) {
                g.printStackTrace();
            }
        }
    }


}
