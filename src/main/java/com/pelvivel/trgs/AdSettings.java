/*
 * Reads the enabled placement names once from resources and builds one AdUnit per placement up
 * front, so get never returns null for a constant.
 */
package com.pelvivel.trgs;

import android.content.Context;

import com.pelvivel.cleaner.francis.cony.R;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ad settings: the placements enabled in R.array.ad_placements, each with its unit.
 */
public class AdSettings {
    private final List<String> enabled;
    private final Map<AdPlacement, AdUnit> units = new EnumMap<>(AdPlacement.class);

    AdSettings(Context context) {
        // A fixed-size list over the array; the set of enabled placements does not change after
        // construction.
        enabled = Arrays.asList(context.getResources().getStringArray(R.array.ad_placements));
        for (AdPlacement placement : AdPlacement.values()) {
            units.put(placement, new AdUnit(placement));
        }
    }

    public boolean isEnabled(AdPlacement placement) {
        // Matches by lower-cased name: SPLASH is enabled only if the array holds exactly "splash".
        return enabled.contains(placement.name().toLowerCase(Locale.US));
    }

    public AdUnit get(AdPlacement placement) {
        return units.get(placement);
    }
}
