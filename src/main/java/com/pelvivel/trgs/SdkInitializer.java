/*
 * Starting point for SDK setup at launch; it starts only AdManager2.
 */
package com.pelvivel.trgs;

import android.content.Context;

/**
 * Starts the outside SDKs that the app uses: the ad network.
 */
public class SdkInitializer {
    public static void init(Context context) {
        AdManager2.init(context);
    }
}
