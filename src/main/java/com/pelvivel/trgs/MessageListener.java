/*
 * One method, called with each android.os.Message passed on to the implementer.
 */
package com.pelvivel.trgs;

import android.os.Message;

/**
 * Receives the messages that the application's handler dispatches.
 */
public interface MessageListener {
    void handleMessage(Message msg);
}
