/*
 * Headers keep insertion order, and Codec receives this same map, so headers added later also
 * appear on its requests.
 */
package com.pelvivel.trgs;

import java.util.LinkedHashMap;
import java.util.Map;

/** The headers that every request of a client carries; User-Agent starts as UserAgent.userAgent(). */
public final class ClientConfig {
    final Map<String, String> headers = new LinkedHashMap<>();

    public ClientConfig() {
        headers.put("User-Agent", UserAgent.userAgent());
    }

    public ClientConfig header(String name, String value) {
        // Replaces an existing value stored under the exact same name.
        headers.put(name, value);
        return this;
    }
}
