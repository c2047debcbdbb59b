package app.guide;

import cc.p_2;

import app.coroutines.w_2;

import tb.j_2;

/**
 * Coroutine body that runs callback once and never suspends.
 */
public final class GuideLaunchCoroutine extends xb.h_2 implements p_2 {
    public final cc.a_2 $callback;

    public GuideLaunchCoroutine(cc.a_2 callback, vb.e_2 continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final vb.e_2 create(Object obj, vb.e_2 continuation) {
        return new GuideLaunchCoroutine(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance with the same callback and the new continuation.
        GuideLaunchCoroutine coroutine = (GuideLaunchCoroutine) create((w_2) obj, (vb.e_2) obj2);
        j_2 unit = j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspended = wb.a_2.COROUTINE_SUSPENDED;
        h9.d_2.w(obj);
        this.$callback.invoke();
        return j_2.a;
    }
}
