/* Stand-in for Material's internal text-field dropdown controller (b_2 case 14). */
package endicon;

public class DropdownController {
    public void setPopupShowing(boolean showing) {
    }
}
