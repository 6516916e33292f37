/*
 * Buffers events in memory. On flush it writes each one at info level under the tag "event", then
 * empties the buffer. Both methods lock the instance, so an event added during a flush waits for
 * the flush to finish.
 */
package com.pelvivel.trgs;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The "logger_module" service: queues events and writes them to the log on flush.
 */
public class LoggerModule extends BaseService {
    private final List<LogEvent> pending = new ArrayList<>();

    public LoggerModule() {
        super("logger_module");
    }

    public synchronized void logEvent(LogEvent event) {
        pending.add(event);
    }

    public synchronized void flush() {
        for (LogEvent event : pending) {
            Log.i("event", event.toString());
        }
        pending.clear();
    }
}
