package app.click;

import config.ClapType;

/**
 * The table is sized to ClapType.values(). Only index 1 is set, to 1, and the rest stay 0.
 */
public abstract class ClickActionSwitchMap {
    public static final int[] $SwitchMap$config$ClapType;

    static {
        int[] iArr = new int[ClapType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$config$ClapType = iArr;
    }
}
