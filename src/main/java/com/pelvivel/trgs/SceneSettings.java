/*
 * Reads one scene object from the settings JSON into immutable fields plus a list of ad code
 * configs.
 */
package com.pelvivel.trgs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One scene's ad settings as the settings file gives them: protection time, show limit, switch,
 * interval, frozen time, action and the scene's ad codes.
 */
public class SceneSettings {
    private final String sceneKey;
    private final long proTime;
    private final int limit;
    private final boolean switchState;
    private final long interval;
    private final long frozen;
    private final String action;
    /**
     * getAds returns this list itself, not a copy.
     */
    private final List<AdCodeConfig> ads = new ArrayList<>();

    /**
     * The opt getters never throw on a missing key; they give 0, false or an empty string instead.
     * So a missing "switch" means off, and a missing limit means 0.
     */
    public SceneSettings(JSONObject json) {
        sceneKey = json.optString("sceneKey");
        proTime = json.optLong("proTime");
        limit = json.optInt("limit");
        switchState = json.optBoolean("switch");
        interval = json.optLong("interval");
        frozen = json.optLong("frozen");
        action = json.optString("action");
        JSONArray codes = json.optJSONArray("ads");
        // A missing or non-array "ads" value leaves the list empty.
        for (int i = 0; codes != null && i < codes.length(); i++) {
            // A missing "codeId" gives a null code id rather than an empty string.
            ads.add(new AdCodeConfig(codes.optJSONObject(i).optString("codeId", null)));
        }
    }

    public String getSceneKey() {
        return sceneKey;
    }

    public long getProTime() {
        return proTime;
    }

    public int getLimit() {
        return limit;
    }

    public boolean getSwitchState() {
        return switchState;
    }

    public long getInterval() {
        return interval;
    }

    public long getFrozen() {
        return frozen;
    }

    public String getAction() {
        return action;
    }

    public List<AdCodeConfig> getAds() {
        return ads;
    }
}
