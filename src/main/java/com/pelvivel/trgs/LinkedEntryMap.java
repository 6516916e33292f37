/*
 * Stores nodes in a doubly linked list, in order of first insertion, with start and end pointers.
 * put and remove both find a key by a linear scan with equals, so each costs time in proportion to
 * the size. Entries are immutable, so changing a value means removing the key and putting it
 * again.
 */
package com.pelvivel.trgs;

import java.util.Map;

/**
 * A map kept as a doubly linked list of entries in insertion order. Lookup walks the list.
 */
public class LinkedEntryMap<K, V> {

    private Node<K, V> start;
    private Node<K, V> end;

    protected Node<K, V> getEntry(K k) {
        Node<K, V> current = start;
        // Uses each stored key's equals against k; returns null after walking off the end.
        while (current != null && !current.key.equals(k)) {
            current = current.next;
        }
        return current;
    }

    /**
     * An existing key keeps its value, which is returned; a new key is appended and null returned.
     */
    public V put(K key, V v) {
        Node<K, V> entry = getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        appendEntry(key, v);
        return null;
    }

    protected Node<K, V> appendEntry(K key, V v) {
        Node<K, V> node = new Node<>(key, v);
        // An empty list has a null end, and the first node becomes both start and end.
        if (end == null) {
            start = node;
        } else {
            end.next = node;
            node.previous = end;
        }
        end = node;
        return node;
    }

    /**
     * Unlinks the key's node; returns its value, or null if the key is absent.
     */
    public V remove(K key) {
        Node<K, V> node = getEntry(key);
        if (node == null) {
            return null;
        }
        // No previous node means this one is first, so start moves on; likewise no next node means
        // it is last, so end moves back. Removing the only node leaves both null.
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            end = node.previous;
        }
        // Clears the detached node's links so it keeps no references into the list.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> previous;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry value cannot be changed");
        }
    }
}
