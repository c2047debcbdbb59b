package com.lambda.adlib

/**
 * Key of the view map handed to LambdaAdAdapter.showNative: which network's native view each
 * entry is.
 */
enum class NativeViewType {
    ADMOB
}
