/*
 * Gives the Graph SDK's progress threshold as a constant, so progress reports work without
 * initializing the SDK.
 */
package com.pelvivel.trgs;

/**
 * The Graph SDK's progress setting, kept here: FacebookSdk.getOnProgressThreshold() answers only
 * after the SDK is initialized with an app id, which also starts its network calls.
 */
public final class SdkSettings {
    /**
     * In bytes: RequestProgressListener sends a report each time this many more bytes have been
     * written.
     */
    public static long getProgressThreshold() {
        return 8192;
    }
}
