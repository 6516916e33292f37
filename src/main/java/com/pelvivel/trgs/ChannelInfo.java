/*
 * Pairs a channel key with its ChannelConfig; only the config has a getter.
 */
package com.pelvivel.trgs;

public class ChannelInfo {
    private ChannelConfig config ;
    private String key;

    public ChannelConfig getConfig(){
        return config;
    }

    public ChannelInfo(String key, ChannelConfig config){
        this.key = key;
        this.config = config;
    }

}
