/*
 * Lets a catch block rethrow errors that no operator should swallow. For anything else, such as an
 * IOException or a RuntimeException, it returns normally so the caller can go on handling it.
 */
package com.pelvivel.trgs;

public final class Exceptions {

    private Exceptions() {
    }

    /**
     * Rethrows the errors that no operator may swallow: VirtualMachineError, ThreadDeath and
     * LinkageError.
     */
    public static void throwIfFatal(Throwable t) {
        // VirtualMachineError also covers OutOfMemoryError and StackOverflowError.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
