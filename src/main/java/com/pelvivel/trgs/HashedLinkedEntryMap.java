/*
 * Adds a HashMap from key to node on top of LinkedEntryMap, so getEntry is a hash lookup; put and
 * remove keep the index and the linked entries in step. put never replaces: for a key already
 * present it returns the current value and changes nothing.
 */
package com.pelvivel.trgs;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a hash index over the linked entries for direct lookup by key.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class HashedLinkedEntryMap<K, V> extends LinkedEntryMap<K, V> {
    private HashMap<K, Node<K, V>> map = new HashMap<>();
    @Override
    protected Node<K, V> getEntry(K k) {
        return map.get(k);
    }

    @Override
    public V put(@NonNull K key, @NonNull V v) {
        Node<K, V> current = getEntry(key);
        if (current != null) {
            return current.value;
        }
        map.put(key, appendEntry(key, v));
        return null;
    }

    @Override
    public V remove(@NonNull K k) {
        V removed = super.remove(k);
        map.remove(k);
        return removed;
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    public Map.Entry<K, V> entry(K k) {
        if (contains(k)) {
            // Returns the node's previous link, the entry before k in linked order, rather than
            // k's own entry.
            return map.get(k).previous;
        }
        return null;
    }
}
