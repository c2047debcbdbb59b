/*
 * Logging entry points for debug, error and info messages; each body is empty, so every call
 * discards its arguments.
 */
package com.c2f.utils;

public final class LogUtil {
   private static final boolean isDebug = false;

   public static final LogUtil INSTANCE = new LogUtil();

   public static void d(String tag, String msg) {
   }

   public static void e(String tag, String msg) {
   }

   public static void i(String tag, String msg) {
   }

   private LogUtil() {
   }

}
