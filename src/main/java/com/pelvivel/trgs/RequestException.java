/*
 * Adds nothing to AppException beyond giving request failures a type of their own.
 */
package com.pelvivel.trgs;

/**
 * A failed request: its code is the HTTP status for an error answer, or one of the client's own
 * codes (see BaseRequestClient, RequestCipher).
 */
public class RequestException extends AppException {
    public RequestException(int code, String message) {
        super(code, message);
    }
}
