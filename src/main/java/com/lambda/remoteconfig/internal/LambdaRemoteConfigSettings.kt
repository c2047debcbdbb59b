/*
 * The settings are fixed once build() creates them; the Builder collects values through chained
 * setters that return the same Builder, and build can be called again for further instances from
 * the same state.
 */
package com.lambda.remoteconfig.internal

import com.lambda.remoteconfig.LambdaRemoteConfig

/**
 * Where and how often LambdaRemoteConfig fetches. A null URL or key is kept as "".
 */
class LambdaRemoteConfigSettings private constructor(
    val baseUrl: String,
    val secretKey: String,
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        private var mBaseUrl: String? = null
        private var mSecretKey: String? = null
        /**
         * Without setMinimumFetchIntervalInSeconds this is LambdaRemoteConfig's default; any Long,
         * zero or negative included, is passed through unchecked.
         */
        private var mMinimumFetchIntervalInSeconds: Long =
            LambdaRemoteConfig.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS

        fun setBaseUrl(baseUrl: String?): Builder {
            mBaseUrl = baseUrl
            return this
        }

        fun setSecretKey(secretKey: String?): Builder {
            mSecretKey = secretKey
            return this
        }

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            mMinimumFetchIntervalInSeconds = seconds
            return this
        }

        fun build(): LambdaRemoteConfigSettings {
            return LambdaRemoteConfigSettings(
                mBaseUrl ?: "",
                mSecretKey ?: "",
                mMinimumFetchIntervalInSeconds
            )
        }
    }
}
