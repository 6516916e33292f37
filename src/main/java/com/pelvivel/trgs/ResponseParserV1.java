/*
 * Splits a decrypted UTF-8 answer at its first '|' into an integer code and a message.
 */
package com.pelvivel.trgs;

import java.nio.charset.StandardCharsets;

/**
 * Parses a version 1 answer: UTF-8 text "code|message".
 */
public class ResponseParserV1 {
    private ResponseData result;

    public void parse(byte[] data) throws RequestException {
        String text = new String(data, StandardCharsets.UTF_8);
        int split = text.indexOf('|');
        try {
            // Splits at the first '|', so the message may contain more of them: "0|ok|x" gives
            // code 0 and message "ok|x". With no '|', substring throws; that, or a code that is
            // not a number, becomes code 5.
            result = new ResponseData(Integer.parseInt(text.substring(0, split)), text.substring(split + 1));
        } catch (RuntimeException e) {
            throw new RequestException(5, "数据解析异常");
        }
    }

    /**
     * Null until a parse succeeds; a failed parse leaves the previous result in place.
     */
    public ResponseData getResult() {
        return result;
    }
}
