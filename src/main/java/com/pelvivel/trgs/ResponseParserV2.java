/*
 * Reads a decrypted UTF-8 answer as a JSON object and takes its code and message from it.
 */
package com.pelvivel.trgs;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Parses a version 2 answer: a JSON object with "code" and "message".
 */
public class ResponseParserV2 {
    private ResponseData result;

    public void parse(byte[] data) throws RequestException {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // "code" is required, and a missing or non-numeric code throws JSONException, which
            // becomes code 5. A missing "message" becomes an empty string.
            result = new ResponseData(json.getInt("code"), json.optString("message"));
        } catch (JSONException e) {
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
