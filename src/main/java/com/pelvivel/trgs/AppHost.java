/*
 * Lets an application's parts look up a registered service by its name.
 */
package com.pelvivel.trgs;

/**
 * What an application of this app offers its parts: its services by name.
 */
public interface AppHost {
    BaseService getService(String name);
}
