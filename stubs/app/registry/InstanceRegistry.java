/* Stand-in for the GMS-measurement instance registry (library internal, not served), named only by the
 * merged singleton copy app/profile/AppBootstrap.registerInstance: the map of registered instances by key. */
package app.registry;

import java.util.HashMap;
import java.util.Map;

public final class InstanceRegistry {
    public static final Map<String, Object> instances = new HashMap<>();
}
