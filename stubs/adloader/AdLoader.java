/* Stand-in for the ad SDK's internal loader queue (PostedTask case 11). */
package adloader;

public class AdLoader {
    public void register(Runnable task) {
    }
}
