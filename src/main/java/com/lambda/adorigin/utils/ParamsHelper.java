package com.lambda.adorigin.utils;

import com.lambda.adorigin.internal.SdkInternal;
import com.lambda.common.http.GmsAdvertisingIdClientHelper;
import com.lambda.common.http.Global;

/**
 * Copies what the SDK learns (ad id, install referrer) into the shared request fields in Global.
 */
public class ParamsHelper {
    private static final String DID_TYPE_GOOGLE = "google";

    private ParamsHelper() {
    }

    /**
     * Asks for the Firebase app-instance id (sent as install_id) if it is not stored yet. A
     * failure here is only printed, so the attribution request still runs.
     */
    public static void initFI() {
        if (SdkInternal.app == null) {
            return;
        }
        try {
            GmsAdvertisingIdClientHelper.INSTANCE.getFbAppInstanceId(SdkInternal.app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty id is ignored. Global keeps the first id it was given.
     */
    public static void setDid(String did) {
        if (did == null || did.isEmpty()) {
            return;
        }
        Global.setDid(did, DID_TYPE_GOOGLE);
    }

    /**
     * Fills Global.referrer only while it is still empty.
     */
    public static void setReferrer(String referrer) {
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        if (Global.INSTANCE.getReferrer().isEmpty()) {
            Global.INSTANCE.setReferrer(referrer);
        }
    }
}
