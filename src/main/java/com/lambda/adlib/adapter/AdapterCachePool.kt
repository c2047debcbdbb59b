package com.lambda.adlib.adapter

import java.lang.ref.WeakReference

/**
 * Weak registry of the live adapters, so a remote config change can reach each of them
 * (LambdaRemoteConfigUtils.changeRemoteConfigByDx).
 */
object AdapterCachePool {
    private val adapters = ArrayList<WeakReference<LAdMultipleAdapter>>()

    @Synchronized
    fun add(adapter: LAdMultipleAdapter) {
        adapters.removeAll { it.get() == null }
        adapters.add(WeakReference(adapter))
    }

    @Synchronized
    fun getAdapterAll(): Collection<WeakReference<LAdMultipleAdapter>> = ArrayList(adapters)
}
