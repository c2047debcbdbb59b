/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A merged Firebase component-factory wrapper: the named component's factory, made with a selector. */
package na;

public final class d_2 {
    public final String name;
    public final h9.a_2 component;
    public final int kind;

    public d_2(String name, h9.a_2 component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }
}
