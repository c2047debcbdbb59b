/* Stand-in for the GMS RemoteCreator's binder-to-interface step (play-services-ads, not served), implemented
 * only by the library-internal copy app/language/tasks/ActivityLauncher. */
package binders;

public interface BinderConverter {
    Object fromBinder(Object obj);
}
