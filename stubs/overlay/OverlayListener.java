/* Stand-in for the Google Mobile Ads SDK's internal overlay listener (play-services-ads, not served), named only
 * by the library-internal copy app/language/tasks/ActivityLauncher. */
package overlay;

public interface OverlayListener {
    void onOpened();
}
