/*
 * Asks its module for the data manager once, at construction, and returns that same instance on
 * every call.
 */
package com.pelvivel.trgs;

/**
 * Holds the data manager that its module made.
 */
public class DataComponent {
    private final DataManager dataManager;

    public DataComponent(DataModule module) {
        dataManager = module.provideDataManager();
    }

    public DataManager dataManager() {
        return dataManager;
    }
}
