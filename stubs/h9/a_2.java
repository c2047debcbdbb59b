/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's Component: a is its name (may be null), b the provided interfaces, c the dependencies, d the
 * instantiation, e the type, f the factory, g the published events. */
package h9;

import java.util.Set;

public final class a_2 {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final Object f;
    public final Set g;

    public a_2(String a, Set b, Set c, int d, int e, Object f, Set g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
