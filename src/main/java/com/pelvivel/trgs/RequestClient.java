/*
 * Contract for a client that takes one request string and returns one answer string, or fails with
 * a RequestException.
 */
package com.pelvivel.trgs;

/**
 * A client that sends a string request and returns the answer as a string.
 */
public interface RequestClient {
    String decryptString(String request) throws RequestException;
}
