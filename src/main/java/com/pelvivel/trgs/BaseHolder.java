/*
 * Pairs an application with one HolderEntry for subclasses, which read both through protected
 * final fields and supply their own name.
 */
package com.pelvivel.trgs;

/**
 * A holder of the application's module entry.
 */
public abstract class BaseHolder {
    protected final BaseApplication app;
    protected final HolderEntry entry;

    public BaseHolder(BaseApplication app, HolderEntry entry) {
        this.app = app;
        this.entry = entry;
    }

    public HolderEntry getEntry() {
        return entry;
    }

    protected abstract String getName();
}
