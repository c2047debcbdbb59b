package com.lambda.adorigin;

import android.app.Application;

import com.lambda.adorigin.entity.InitParams;
import com.lambda.adorigin.internal.SdkInternal;

/**
 * Public entry point of the attribution SDK; the work happens in SdkInternal.
 */
public class AdOriginSdk {

    private AdOriginSdk() {
    }

    public static void init(Application app, InitParams params, SdkInternal.CallBack callBack) {
        SdkInternal.init(app, params, callBack);
    }
}
