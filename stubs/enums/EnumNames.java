/* Stand-in for the token-name lookup of Lottie's internal JsonReader, as the copy
 * app.animation.parse.PointParser names it. */
package enums;

public final class EnumNames {
    private EnumNames() {
    }

    public static String tokenName(int token) {
        return String.valueOf(token);
    }
}
