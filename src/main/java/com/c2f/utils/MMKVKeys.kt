@file:JvmName("MMKVKeysKt")

package com.c2f.utils

/* The stored settings, read and written by key: "keyClapType".getMMKVInt(), "keyRate".putMMKVBool(true). */

fun String.getMMKVInt(default: Int = 0): Int = MMKVUtil.getInt(this, default)

fun String.putMMKVInt(value: Int) = MMKVUtil.putInt(this, value)

fun String.getMMKVLong(default: Long = 0L): Long = MMKVUtil.getLong(this, default)

fun String.putMMKVLong(value: Long) = MMKVUtil.putLong(this, value)

fun String.getMMKVFloat(default: Float = 0f): Float = MMKVUtil.getFloat(this, default)

fun String.putMMKVFloat(value: Float) = MMKVUtil.putFloat(this, value)

fun String.getMMKVBool(default: Boolean = false): Boolean = MMKVUtil.getBool(this, default)

fun String.putMMKVBool(value: Boolean) = MMKVUtil.putBool(this, value)
