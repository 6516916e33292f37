/*
 * Immutable pairing of a module's name with the Holder that keeps it; both fields are public and
 * final.
 */
package com.pelvivel.trgs;

/**
 * A module of the application: its name and the holder that keeps it.
 */
public class ModuleEntry {
    public final String name;
    public final Holder holder;

    public ModuleEntry(String name, Holder holder) {
        this.name = name;
        this.holder = holder;
    }
}
