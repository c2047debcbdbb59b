package com.lambda.remoteconfig.tasks

/**
 * Called when a fetch stored values different from the ones held before it.
 */
fun interface OnChangeListener {
    fun onChange()
}
