/*
 * Names every ad scene and gives each a lower-case key, which is used in intent extras and in
 * lookups by key.
 */
package com.pelvivel.trgs;

import java.util.Locale;

/**
 * The ad scenes that the screens name. A scene's key is its name in lower case.
 */
public enum AdConfig {
    APP_INSTALL,
    APP_UNINSTALL,
    APP_INSTALL_CLOSE,
    APP_UNINSTALL_CLOSE,
    APP_OUTER_AD,
    AUTO_CLEAN,
    AUTO_CLEAN_CLOSE,
    SWIPE_CLOSE,
    SWIPE_CLOSE_OLD,
    CHARGING,
    HOME_BOOST_INTERSTITIAL,
    HOME_BOOST_COMPLETED,
    HOME_CPU_INTERSTITIAL,
    HOME_CPU_COMPLETED,
    HOME_POWER_INTERSTITIAL,
    HOME_POWER_COMPLETED,
    HOME_TRASH_INTERSTITIAL,
    HOME_TRASH_COMPLETED,
    HOME_SLIDE_CARD_COMPLETED;

    /**
     * Locale.US keeps the lower-casing the same on every device locale, e.g. HOME_CPU_INTERSTITIAL
     * becomes home_cpu_interstitial.
     */
    private final String key = name().toLowerCase(Locale.US);

    public String getKey() {
        return key;
    }

    /**
     * The scene with this key, or null when there is none.
     */
    public static AdConfig find(String key) {
        // Linear scan over the constants; a null or unknown key matches none, because equals with
        // null is never true.
        for (AdConfig config : values()) {
            if (config.key.equals(key)) {
                return config;
            }
        }
        return null;
    }
}
