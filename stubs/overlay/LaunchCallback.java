/* Stand-in for the Google Mobile Ads SDK's internal overlay launch callback (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher. */
package overlay;

public interface LaunchCallback {
    void onIntentResult(int code);

    void onIntentLaunched(boolean launched);
}
