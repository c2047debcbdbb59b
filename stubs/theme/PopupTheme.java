/* Stand-in for XPopup's internal theme colour (PostedTask case 23). */
package theme;

public final class PopupTheme {
    public static int primaryColor = 0xFF121212;

    private PopupTheme() {
    }
}
