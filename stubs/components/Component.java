/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's Component: its name (may be null), the provided interfaces, the dependencies, the instantiation, the type,
 * the factory and the published events. */
package components;

import java.util.Set;

public final class Component {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishedEvents;

    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, Object factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
