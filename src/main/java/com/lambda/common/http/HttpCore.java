/*
 * Entry point that only forwards a package-name suffix to Global's setPackageNamesSuffix. Nothing
 * is stored here.
 */
package com.lambda.common.http;

import kotlin.jvm.internal.Intrinsics;

public final class HttpCore {

    public static final HttpCore INSTANCE = new HttpCore();

    private HttpCore() {
    }

    public final void setPackageNameSuffix(String suffix) {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Global.INSTANCE.setPackageNamesSuffix(suffix);
    }
}
