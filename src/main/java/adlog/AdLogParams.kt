package adlog

import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAd.LogAdEvent.LogParam

/**
 * Builds the LogParam of an ad event: a new one for a mediation source, or an error one filled
 * with the close code and its alias.
 */
object AdLogParams {
    fun newLogParam(medSource: String): LogParam = LogParam().apply { med_source = medSource }

    fun fillErrorInfo(lambdaAd: LambdaAd.Companion, code: Int, logParam: LogParam, medSource: String): LogParam =
        logParam.apply {
            this.code = code
            errMsg = LambdaAd.getAdCloseStatusAlias(code)
            med_source = medSource
        }
}
