package com.c2f.utils;

import bb.a_2;

/**
 * Used only by GsonUtil.fromJson(String) for its getType(). It declares no members.
 */
public final class GsonUtil$fromJson$type$1 extends a_2 {
}
