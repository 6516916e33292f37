package com.pelvivel.trgs;

/**
 * The app's settings: the channel it runs under, stored with the app's flags.
 */
public class ConfigManager {
    private static final String KEY_CHANNEL = "channel";
    private static final String DEFAULT_CHANNEL = "default";
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ChannelInfo getChannelInfo() {
        String channel = CleanInfoStore.getInstance().getString(KEY_CHANNEL);
        return new ChannelInfo(KEY_CHANNEL, new ChannelConfig(channel.isEmpty() ? DEFAULT_CHANNEL : channel));
    }

    public String getChannel() {
        return getChannelInfo().getConfig().getChannel();
    }

    public void setChannel(String channel) {
        CleanInfoStore.getInstance().putString(KEY_CHANNEL, channel);
    }
}
