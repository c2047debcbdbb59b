package utils

/** Number helpers of the ad factory. */
object NumberUtils {
    /** True when the value was never set: null or 0.0. */
    fun isUnset(value: Double?): Boolean = value == null || value == 0.0
}
