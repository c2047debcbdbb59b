/* Stand-in for the GMS-measurement flag registry (play-services-measurement, not served), named only by the
 * library-internal copy app/language/tasks/ActivityLauncher. */
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static List<Object> registered = new ArrayList<>();
}
