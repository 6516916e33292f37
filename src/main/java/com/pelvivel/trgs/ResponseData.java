/*
 * Immutable result that both response parsers produce.
 */
package com.pelvivel.trgs;

/**
 * A parsed answer: its code (0 is success) and message.
 */
public class ResponseData {
    private final int code;
    private final String message;

    public ResponseData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
