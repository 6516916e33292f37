/*
 * Checked exception that carries an integer code beside its message.
 */
package com.pelvivel.trgs;

/**
 * An application error with its code.
 */
public class AppException extends Exception {
    private final int code;

    public AppException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
