/* Stand-in for Material's internal text-field dropdown controller (PostedTask case 14). */
package endicon;

public class DropdownController {
    public void setPopupShowing(boolean showing) {
    }
}
