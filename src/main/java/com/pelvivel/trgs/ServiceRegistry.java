/*
 * Map of services by name; registration also hooks message listeners into the application.
 */
package com.pelvivel.trgs;

import java.util.HashMap;
import java.util.Map;

/**
 * Services by name. A registered service that takes messages is added to the application's
 * listeners.
 */
public class ServiceRegistry {
    private final BaseApplication application;
    private final Map<String, AppService> services = new HashMap<>();

    public ServiceRegistry(BaseApplication application) {
        this.application = application;
    }

    public void register(String name, AppService service) {
        // Registering a name again replaces the stored service.
        services.put(name, service);
        if (service instanceof MessageListener) {
            application.addMessageListener((MessageListener) service);
        }
    }

    public BaseService get(String name) {
        // Returns null for an unknown name, and throws ClassCastException when the stored service
        // is not a BaseService.
        return (BaseService) services.get(name);
    }
}
