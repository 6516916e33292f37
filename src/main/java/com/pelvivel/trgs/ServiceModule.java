/*
 * Builds the application's service list on each call.
 */
package com.pelvivel.trgs;

import java.util.ArrayList;

/**
 * The services that the application registers.
 */
public class ServiceModule {
    private final GeekApplication application;

    public ServiceModule(GeekApplication application) {
        this.application = application;
    }

    public ArrayList<AppService> provideServices() {
        // A new list on each call, with services in this order: ads, logger, device, then
        // GeekMssiService.
        ArrayList<AppService> services = new ArrayList<>();
        services.add(new AdModule(application));
        services.add(new LoggerModule());
        services.add(new DeviceModule(application));
        services.add(new GeekMssiService());
        return services;
    }
}
