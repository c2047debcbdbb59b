/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). The factory Firebase's ComponentMonitor wraps around a named component's factory (a merged lambda, made with a
 * selector). */
package components;

public final class TracedFactory {
    public final String name;
    public final Component component;
    public final int kind;

    public TracedFactory(String name, Component component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }
}
