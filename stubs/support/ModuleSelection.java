/* Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult, named only by the library-internal copy
 * app/language/tasks/ActivityLauncher (the served play-services-basement class goes with IVersions, whose
 * members are obfuscated; see ModuleVersions). */
package support;

public class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
