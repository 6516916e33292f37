/*
 * An immutable holder for one channel string, which ConfigManager fills from stored settings.
 */
package com.pelvivel.trgs;

/**
 * The settings of a distribution channel: its name.
 */
public class ChannelConfig {
    private final String channel;

    public ChannelConfig(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
