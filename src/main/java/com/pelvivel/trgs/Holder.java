/*
 * Implementations return the entry whose key names their module, such as "default".
 */
package com.pelvivel.trgs;

/**
 * Keeps one module's entry for the application.
 */
public interface Holder {
    HolderEntry getEntry();
}
