/*
 * A service exposes the name it is registered under.
 */
package com.pelvivel.trgs;

/**
 * A service that the application registers under its name.
 */
public interface AppService {
    String getName();
}
