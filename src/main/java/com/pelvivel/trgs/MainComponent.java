/*
 * A plain holder that passes the application's AppComponent on to the main screens.
 */
package com.pelvivel.trgs;

/**
 * What the main screens take from the application: its component.
 */
public class MainComponent {
    private final AppComponent appComponent;

    public MainComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
