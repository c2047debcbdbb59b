/*
 * Extends the ad library's adapter callback so each close or load event runs the inherited
 * handling first and is then passed to an optional second listener held in delegate. The untyped
 * onClose and onLoad overrides cast their argument to LAdMultipleAdapter and route into
 * dispatchClose and dispatchLoad.
 */
package app.nativeads;

import com.lambda.adlib.LambdaAdAdapter;
import com.lambda.adlib.adapter.LAdMultipleAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the default close and load handling, then forwards the callback to [delegate] if one is set.
 */
public final class AdapterCloseListener extends LambdaAdAdapter.OnAdapterClose {

    /**
     * May stay null; in that case only the inherited handling runs.
     */
    public LambdaAdAdapter.OnAdapterClose delegate;

    public final void dispatchClose(LAdMultipleAdapter adapter, int code) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        super.onClose(adapter, code);
        // Copied to a local once, so the null check and the call use the same reference even if
        // the field is reassigned in between.
        LambdaAdAdapter.OnAdapterClose delegate = this.delegate;
        if (delegate != null) delegate.onClose(adapter, code);
    }

    public final void dispatchLoad(LAdMultipleAdapter adapter, int code) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        super.onLoad(adapter, code);
        LambdaAdAdapter.OnAdapterClose delegate = this.delegate;
        if (delegate != null) delegate.onLoad(adapter, code);
    }

    @Override
    public final void onClose(Object obj, int i) {
        dispatchClose((LAdMultipleAdapter) obj, i);
    }

    @Override
    public final void onLoad(Object obj, int i) {
        dispatchLoad((LAdMultipleAdapter) obj, i);
    }
}
