/*
 * Holds the string keys under which settings and flags are saved in key-value storage, kept in one
 * place so every reader and writer uses the same spelling. The class only defines constants, and
 * the private constructor leaves INSTANCE as its single object.
 */
package com.c2f.utils;

public final class MMKVKeys {

    /**
     * Each value is the constant's own name. Stored data is found by the string, so changing a
     * value loses whatever was saved under the old one, while renaming only the constant does not.
     */
    public static final String install_time = "install_time";

    public static final String default_awake_type = "default_awake_type";

    public static final String hasShowFoldNat1 = "hasShowFoldNat1";

    public static final String cumulative_income_001 = "cumulative_income_001";


    public static final String home_banner_scene = "home_banner_scene";

    /**
     * From here on, names use a key prefix and camel case, where the ones above use snake case or
     * plain camel case; each value still mirrors its name exactly.
     */
    public static final String keyClapType = "keyClapType";

    public static final String keySoundId = "keySoundId";

    public static final String keySoundVolume = "keySoundVolume";

    public static final String keySoundDuration = "keySoundDuration";

    public static final String keySoundSensitivity = "keySoundSensitivity";

    public static final String keyLanguageId = "keyLanguageId";

    public static final String keyVibratorOpen = "keyVibratorOpen";

    public static final String keyFlashLight = "keyFlashLight";

    public static final String keySoundOpen = "keySoundOpen";

    public static final String keyHasShowSplash = "keyHasShowSplash";

    public static final String keyFirstResponse = "keyFirstResponse";

    public static final String keyFirstActivate = "keyFirstActivate";

    public static final String keyFirstUser = "keyFirstUser";

    public static final String keyChargeModeOpen = "keyChargeModeOpen";

    public static final String keyTopicNum = "keyTopicNum";

    public static final String keyHomeGuide = "keyHomeGuide";

    public static final String keyLastShowTimestampInSec = "keyLastShowTimestampInSec";

    public static final String keyLastClickTimestampInSec = "keyLastClickTimestampInSec";

    public static final String keyRate = "keyRate";

    public static final String keyFlashLightMode = "keyFlashLightMode";

    public static final String keyWifiOpen = "keyWifiOpen";

    public static final String keyShowBatteryStats = "keyShowBatteryStats";

    public static final String keyBatteryStats = "keyBatteryStats";

    public static final String keyBatteryStatsOpen = "keyBatteryStatsOpen";

    public static final String keyFullCharge = "keyFullCharge";

    public static final String keyUnplug = "keyUnplug";

    public static final String keyLastWifiName = "keyLastWifiName";

    public static final String keyFirstCheckPermission = "keyFirstCheckPermission";

    public static final MMKVKeys INSTANCE = new MMKVKeys();


    private MMKVKeys() {
    }

}
