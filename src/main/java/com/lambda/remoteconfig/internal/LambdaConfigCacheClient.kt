/*
 * Keeps a LocalRemoteConfigDTO as JSON in a preference under dataKey, with a parsed copy in memory
 * that getData fills from the stored string on first read.
 */
package com.lambda.remoteconfig.internal

import com.lambda.remoteconfig.utils.GsonUtil
import com.lambda.remoteconfig.utils.Preference

internal class LambdaConfigCacheClient(private val dataKey: String) {
    private var localData by Preference(dataKey, "")

    private var data: LocalRemoteConfigDTO? = null

    fun getData(): LocalRemoteConfigDTO? {
        // An empty stored string means nothing was saved, so null is returned and nothing is
        // cached.
        return data ?: if (localData.isEmpty()) {
            null
        } else {
            GsonUtil.fromJson(localData, LocalRemoteConfigDTO::class.java).also {
                data = it
            }
        }
    }

    fun getLocalStringData() = localData

    /**
     * With inMemoryCache false only the stored JSON changes, and a copy already held in memory is
     * still what getData returns.
     */
    fun setData(localRemoteConfigDTO: LocalRemoteConfigDTO, inMemoryCache: Boolean = true) {
        if (inMemoryCache) {
            data = localRemoteConfigDTO
        }

        localData = GsonUtil.toJson(localRemoteConfigDTO)
    }
}
