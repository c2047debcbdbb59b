/*
 * Adapter listener whose onLoad only rejects a null adapter and then defers to the base class. It
 * adds no handling of its own, and onClose is inherited unchanged.
 */
package app.ads;

import com.lambda.adlib.LambdaAdAdapter;
import com.lambda.adlib.adapter.LAdMultipleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LoadAdapterCallback extends LambdaAdAdapter.OnAdapterClose {

    @Override
    public void onLoad(Object o, int status) {
        LAdMultipleAdapter adapter = (LAdMultipleAdapter) o;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        super.onLoad(adapter, status);
    }
}
