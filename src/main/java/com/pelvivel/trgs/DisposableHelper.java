/*
 * Called from an observer's onSubscribe before it stores the subscription. A false result leaves
 * current as it was.
 */
package com.pelvivel.trgs;

/**
 * Checks for onSubscribe.
 */
public final class DisposableHelper {

    private DisposableHelper() {
    }

    /**
     * True if next may be taken as the subscription. A null next, or a second subscription while
     * current is set, is reported to UndeliverableErrors; a second one is cancelled.
     */
    public static boolean validate(Disposable current, Disposable next) {
        // Checked first, so a null next is only reported and nothing is cancelled.
        if (next == null) {
            UndeliverableErrors.report(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            // Cancelling the extra subscription stops its upstream, so only the first one ever
            // delivers events.
            next.cancel();
            UndeliverableErrors.report(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
