/*
 * Each constant's lower-case name is what AdSettings looks for in the ad_placements array.
 */
package com.pelvivel.trgs;

/**
 * The places that show an ad of their own, outside the scenes: the splash screen.
 */
public enum AdPlacement {
    SPLASH
}
