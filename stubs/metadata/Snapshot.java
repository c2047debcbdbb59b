/* Stand-in for the crash-reporting SDK's internal key map (b_2 case 16): its entries. */
package metadata;

import java.util.Map;

public class Snapshot {
    public Map<String, String> entries;
}
