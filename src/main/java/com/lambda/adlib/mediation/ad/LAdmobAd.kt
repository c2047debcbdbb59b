package com.lambda.adlib.mediation.ad

import com.lambda.adlib.LambdaAd

/**
 * Base of the AdMob ads.
 */
abstract class LAdmobAd : LambdaAd()
