/*
 * False both before any application instance exists and while that instance hasn't finished
 * initializing.
 */
package com.pelvivel.trgs;

/**
 * A heartbeat is sent only by an application that has started.
 */
public class HeartbeatPolicy {
    public static boolean shouldSendHeartbeat() {
        BaseApplication application = BaseApplication.getInstance();
        return application != null && application.isInitialized();
    }
}
