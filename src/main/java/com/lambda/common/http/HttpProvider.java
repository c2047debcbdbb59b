/*
 * ContentProvider used as a startup hook. onCreate starts the Google and Huawei id lookups with
 * the provider's context, and every data method ignores its arguments and returns 0 or null.
 */
package com.lambda.common.http;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class HttpProvider extends ContentProvider {
    @Override // android.content.ContentProvider
    public int update(Uri p0, ContentValues p1, String p2, String[] p3) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return 0;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri p0, String p1, String[] p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return 0;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri p0, ContentValues p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return null;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri p0, String[] p1, String p2, String[] p3, String p4) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return null;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // Both init calls return without waiting for any id. The advertising-id lookups run on
        // their own threads, and the Firebase request completes through a listener.
        GmsAdvertisingIdClientHelper.INSTANCE.init(getContext());
        HmsAdvertisingIdClientHelper.INSTANCE.init(getContext());
        // The lookups above are already started, whatever is returned here.
        return false;
    }
}
