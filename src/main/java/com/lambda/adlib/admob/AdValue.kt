package com.lambda.adlib.admob

/**
 * Admob 广告收益
 * @param currency 货币单位
 */
data class AdValue(val type_num:Int, val precision_num:Int, val currency:String, val value:Long){
}
