/* Stand-in for the ad SDK's internal load task (b_2 case 11): its loader. */
package ads;

public class AdLoadTask {
    public Object loader;
}
