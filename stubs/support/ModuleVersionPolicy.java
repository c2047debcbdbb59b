/* Stand-in for GMS DynamiteModule.VersionPolicy, implemented only by the library-internal copy
 * app/language/tasks/ActivityLauncher. */
package support;

import android.content.Context;

public interface ModuleVersionPolicy {
    ModuleSelection selectModule(Context context, String str, ModuleVersions moduleVersions);
}
