/*
 * Channel reads go through a fresh CleanInfoStore each time, so the next read sees a setChannel.
 * Scene settings load lazily on first use and stay cached in one map for the process, keyed by
 * each scene's key; guards and lookups both read that map.
 */
package com.pelvivel.trgs;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The app's settings: the channel it runs under, stored with the app's flags, and the scenes' ad
 * settings from the file that ships in the assets.
 */
public class ConfigManager {
    private static final String KEY_CHANNEL = "channel";
    private static final String DEFAULT_CHANNEL = "default";
    private static final String SCENE_FILE = "scene_settings.json";
    private static final ConfigManager INSTANCE = new ConfigManager();
    private Map<String, SceneSettings> scenes;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ChannelInfo getChannelInfo() {
        String channel = CleanInfoStore.getInstance().getString(KEY_CHANNEL);
        // An absent or empty stored channel falls back to "default"; the ChannelInfo is tagged
        // with the key name itself.
        return new ChannelInfo(KEY_CHANNEL, new ChannelConfig(channel.isEmpty() ? DEFAULT_CHANNEL : channel));
    }

    public String getChannel() {
        return getChannelInfo().getConfig().getChannel();
    }

    public void setChannel(String channel) {
        CleanInfoStore.getInstance().putString(KEY_CHANNEL, channel);
    }

    /**
     * One guard per scene in the settings file, in the file's order.
     */
    public List<ShowGuard> getShowGuards() {
        List<ShowGuard> guards = new ArrayList<>();
        for (String key : getScenes().keySet()) {
            guards.add(new ShowGuard(key));
        }
        return guards;
    }

    /**
     * The scene's settings, or null when the file has none for it.
     */
    public SceneSettings getSceneSettings(String key) {
        return getScenes().get(key);
    }

    /**
     * Reads the settings file, a JSON array of scenes, once.
     */
    private synchronized Map<String, SceneSettings> getScenes() {
        // This check runs under the method's lock, so concurrent first calls parse the file only
        // once.
        if (scenes == null) {
            scenes = new LinkedHashMap<>();
            try (InputStream in = BaseApplication.getInstance().getAssets().open(SCENE_FILE)) {
                // The \A delimiter makes the whole stream one token; an empty file makes next
                // throw, which leaves the map empty.
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    SceneSettings settings = new SceneSettings(array.getJSONObject(i));
                    // A repeated scene key replaces the earlier settings but keeps its first
                    // position in iteration order.
                    scenes.put(settings.getSceneKey(), settings);
                }
            } catch (Exception e) {
                // The map is already set, so a broken file is never read again and the scenes
                // parsed before the error stay.
                LogUtil.logException(e);
            }
        }
        return scenes;
    }
}
