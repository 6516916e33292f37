/*
 * Creates the AppComponent from the data component's manager, plus a new cache manager and a
 * service registry bound to the application.
 */
package com.pelvivel.trgs;

/**
 * Builds the application's component from its data component.
 */
public class AppModule {
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    public AppComponent provideAppComponent(DataComponent data) {
        return new AppComponent(data.dataManager(), new CacheManager(), new ServiceRegistry(application));
    }
}
