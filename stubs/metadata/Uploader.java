/* Stand-in for the crash-reporting SDK's internal metadata writer (PostedTask case 16). */
package metadata;

import java.util.Map;

public interface Uploader {
    void upload(Map<String, String> map, String key, boolean internal);
}
