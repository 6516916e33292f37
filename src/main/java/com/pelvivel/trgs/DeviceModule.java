/*
 * Registered under the service name "ads_module". It creates the install's request id lazily in
 * CleanInfoStore and keeps a signature that can be set separately. isEnabled follows the
 * application's initialization.
 */
package com.pelvivel.trgs;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The "ads_module" service: this install's request id, kept in the app's store, and the
 * signature of the last signed request.
 */
public class DeviceModule extends BaseService {
    private static final String KEY_REQUEST_ID = "request_id";
    private final GeekApplication application;
    private final SignHolder signHolder = new SignHolder();

    public DeviceModule(GeekApplication application) {
        super("ads_module");
        this.application = application;
    }

    /**
     * Enabled once the application has started.
     */
    public boolean isEnabled() {
        return application.isInitialized();
    }

    /**
     * Synchronized so that two first calls can't each make and store a different id. Once the id
     * is stored, every call returns the same UTF-8 bytes of the UUID's 36-character text.
     */
    public synchronized byte[] getRequestId() {
        CleanInfoStore store = CleanInfoStore.getInstance();
        String id = store.getString(KEY_REQUEST_ID);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            store.putString(KEY_REQUEST_ID, id);
        }
        return id.getBytes(StandardCharsets.UTF_8);
    }

    public SignHolder getSignHolder() {
        return signHolder;
    }

    public static class SignHolder {
        /**
         * Volatile so that a signature set on one thread is read by others. It is null until
         * setSign runs.
         */
        private volatile byte[] sign;

        public byte[] getSign() {
            return sign;
        }

        public void setSign(byte[] sign) {
            this.sign = sign;
        }
    }
}
