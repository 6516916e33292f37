/*
 * Holds the application passed at construction, a fixed threshold and a count, and exposes only
 * the count.
 */
package com.pelvivel.trgs;

/**
 * ApplicationConfig
 */

public class AppConfig {
    private GeekApplication application;

    private float threshold = 31;
    private int count;


    public AppConfig(GeekApplication context) {
        application = context;
    }


    public int getCount() {
        return count;
    }
}
