package app.click;

import config.AppConfig;

/**
 * The table is sized to AppConfig.values(). Only index 1 is set, to 1, and the rest stay 0.
 */
public abstract class ClickActionSwitchMap {
    public static final int[] $SwitchMap$config$AppConfig;

    static {
        int[] iArr = new int[AppConfig.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$config$AppConfig = iArr;
    }
}
