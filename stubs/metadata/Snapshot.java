/* Stand-in for the crash-reporting SDK's internal key map (PostedTask case 16): its entries. */
package metadata;

import java.util.Map;

public class Snapshot {
    public Map<String, String> entries;
}
