package com.c2f.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Used only by GsonUtil.fromJson(String) for its getType(). It declares no members.
 */
public final class GsonUtil$fromJson$type$1 extends TypeToken<List<Object>> {
}
