/*
 * A do-nothing base for services: subclasses get a fixed name and override handleMessage to react
 * to application messages.
 */
package com.pelvivel.trgs;

import android.os.Message;

/**
 * A named part of the application that takes the application's messages. Its name defaults to
 * the class name.
 */
public class BaseService implements AppService, MessageListener {
    private final String name;

    public BaseService() {
        this(null);
    }

    public BaseService(String name) {
        // Null selects the runtime class's simple name, so each subclass gets its own default.
        this.name = name != null ? name : getClass().getSimpleName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
