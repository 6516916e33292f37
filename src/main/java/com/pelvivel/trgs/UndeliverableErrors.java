/*
 * Sends errors that have no observer left to a global handler. When none is set, it prints the
 * stack trace and passes the error to the current thread's uncaught-exception handler.
 */
package com.pelvivel.trgs;

/**
 * The global reporter of errors that can no longer reach an observer.
 */
public final class UndeliverableErrors {

    private static volatile Thread.UncaughtExceptionHandler handler;

    private UndeliverableErrors() {
    }

    /** Sets the handler that receives the errors; null hands them to the thread's handler. */
    public static void setHandler(Thread.UncaughtExceptionHandler h) {
        handler = h;
    }

    public static void report(Throwable error) {
        // Read once into a local, so a concurrent setHandler cannot swap it between the null check
        // and the call.
        Thread.UncaughtExceptionHandler h = handler;
        Thread thread = Thread.currentThread();
        if (h == null) {
            error.printStackTrace();
            h = thread.getUncaughtExceptionHandler();
        }
        h.uncaughtException(thread, error);
    }
}
