/*
 * An immutable key; GeekApplication keys its default holder with "default".
 */
package com.pelvivel.trgs;

/**
 * The key under which a holder keeps its module.
 */
public class HolderEntry {
    public final String key;

    public HolderEntry(String key) {
        this.key = key;
    }
}
