/*
 * Maps integer mediation ids to factory class names and creates each factory by reflection the
 * first time its id is requested. Every id's result is cached, including the NoImportAdFactory
 * fallback used when no class could be loaded, so a missing class is looked up only once per id.
 * getLambdaAdFactory is synchronized, so its check, create and store steps run for one caller at a
 * time.
 */
package com.lambda.adlib.mediation

import android.util.Log

import androidx.annotation.Keep

import java.util.HashMap

@Keep
object LMultipleLambdaAdFactory {
    private val clazzes = HashMap<Int, String>()
    private val lambdaAdFactories = HashMap<Int, LambdaAdFactory?>()
    /**
     * A null name means the id has no registered class. Only ClassNotFoundException is caught
     * here; a missing no-arg constructor or a failed cast propagates to getLambdaAdFactory's
     * caller.
     */
    private fun createLambdaAdFactory(clz: String?): LambdaAdFactory? {
        if (clz == null) {
            return null
        }
        try {
            return Class.forName(clz).getDeclaredConstructor().newInstance() as LambdaAdFactory
        } catch (e: ClassNotFoundException) {
            Log.e("LMultipleLambdaAdFactory", "$clz no import")
        }
        return null
    }

    @Synchronized
    fun getLambdaAdFactory(mediationId: Int): LambdaAdFactory {
        // Example: id 3 has no entry in clazzes, so createLambdaAdFactory(null) gives null and
        // NoImportAdFactory is stored under 3 for every later call.
        if (lambdaAdFactories[mediationId] == null) {
            var factory = createLambdaAdFactory(clazzes[mediationId])
            if (factory == null) {
                factory = NoImportAdFactory
            }
            lambdaAdFactories[mediationId] = factory
        }
        // The stored value is non-null after the branch above, so the elvis only satisfies the
        // nullable map type.
        return lambdaAdFactories[mediationId] ?: NoImportAdFactory
    }

    private const val classLambdaAdmobAdFactory = "com.lambda.adlib.admob.LambdaAdmobAdFactory"
    private const val classLambdaMaxAdFactory = "com.lambda.adlib.max.LambdaMaxAdFactory"
    private const val classLambdaIronSourceAdFactory = "com.lambda.adlib.ironsource.LambdaIronSourceAdFactory"
    private const val classLambdaPangleAdFactory = "com.lambda.adlib.pangle.LambdaPangleAdFactory"
    private const val classLambdaFacebookAdFactory = "com.lambda.adlib.facebook.LambdaFacebookAdFactory"
    private const val classLambdaYandexAdFactory = "com.lambda.adlib.yandex.LambdaYandexAdFactory"
    private const val classLambdaBigoAdFactory = "com.lambda.adlib.bigo.LambdaBigoAdFactory"
    private const val classLambdaTopOnAdFactory = "com.lambda.adlib.topon.LambdaTopOnAdFactory"
    private const val classLambdaColumbusAdFactory = "com.lambda.adlib.columbus.LambdaColumbusAdFactory"

    /**
     * Ids not listed here, such as 3 or 9, resolve to NoImportAdFactory.
     */
    init {
        clazzes[1] = classLambdaAdmobAdFactory
        clazzes[2] = classLambdaMaxAdFactory
        clazzes[8] = classLambdaIronSourceAdFactory
        clazzes[5] = classLambdaPangleAdFactory
        clazzes[10] = classLambdaFacebookAdFactory
        clazzes[7] = classLambdaYandexAdFactory
        clazzes[4] = classLambdaBigoAdFactory
        clazzes[6] = classLambdaTopOnAdFactory
        clazzes[11] = classLambdaColumbusAdFactory
    }

}
