/*
 * Immutable pair of an integer status code and an optional message.
 */
package com.lambda.adlib.ctrl

data class CtrlStatus(val status: Int, val msg: String?)
