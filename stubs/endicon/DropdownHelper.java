/* Stand-in for Material's internal dropdown end-icon delegate (PostedTask case 15): its dropdown and popup state. */
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownHelper {
    public AutoCompleteTextView dropdown;
    public boolean lastShowing;

    public void setPopupShowing(boolean showing) {
    }
}
