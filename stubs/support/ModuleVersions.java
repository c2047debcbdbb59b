/* Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (obfuscated zza/zzb in play-services-basement), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher. */
package support;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String str);

    int getRemoteVersion(Context context, String str, boolean z);
}
