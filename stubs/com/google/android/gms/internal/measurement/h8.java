/* Stand-in for an obfuscated GMS-measurement flag set (play-services-measurement, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher: a.b() reads a Boolean flag; with no
 * SDK it reads off. */
package com.google.android.gms.internal.measurement;

public final class h8 {
    public static final Flag a = new Flag();

    public static final class Flag {
        public Object b() {
            return Boolean.FALSE;
        }
    }
}
