/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Takes content updates and items. */
package ui;

import model.ContentItem;

public interface ContentController {
    void accept(ContentUpdate update);

    void acceptItem(ContentItem item);
}
