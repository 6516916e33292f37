/*
 * Holds the data manager, cache manager and service registry built at startup and hands them out;
 * it creates none of them and replaces none after construction.
 */
package com.pelvivel.trgs;

/**
 * The application's long-lived parts.
 */
public class AppComponent {
    private final DataManager dataManager;
    private final CacheManager cacheManager;
    private final ServiceRegistry serviceRegistry;

    public AppComponent(DataManager dataManager, CacheManager cacheManager, ServiceRegistry serviceRegistry) {
        this.dataManager = dataManager;
        this.cacheManager = cacheManager;
        this.serviceRegistry = serviceRegistry;
    }

    public DataManager dataManager() {
        return dataManager;
    }

    public CacheManager cacheManager() {
        return cacheManager;
    }

    public ServiceRegistry serviceRegistry() {
        return serviceRegistry;
    }
}
