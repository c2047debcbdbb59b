/* Stand-in for a GMS-measurement class (play-services-measurement, not served) that only the merged
 * singleton copy app/profile/AppBootstrap.registerInstance names: its static field hook holds the registration hook
 * (a DefaultRegistrationHook), null when none is set. */
package com.google.android.gms.internal.measurement;

public final class RegistrationHooks {
    public static Object hook;
}
