/* Stand-in for the ad SDK's internal load task (PostedTask case 11): its loader. */
package ads;

public class AdLoadTask {
    public Object loader;
}
