/* Stand-in for a Crashlytics internal (firebase-crashlytics is not served), named only by the library-internal
 * copy app/measurement/DispatchTask. Completes the task of a queued report upload. */
package tasks;

public class CompletionSource {
}
