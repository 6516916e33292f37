/*
 * Checks HashedLinkedEntryMap. put on an existing key returns the old value and keeps it, so b
 * stays 2 after put b 9; remove unlinks the node; entry(k) returns the entry linked before k.
 * After b is removed, a sits before c, and re-adding b links it after c, at the end.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HashedLinkedEntryMapTest {

    @Test
    public void putKeepsExistingValueAndRemoveUnlinks() {
        HashedLinkedEntryMap<String, Integer> map = new HashedLinkedEntryMap<>();
        assertNull(map.put("a", 1));
        map.put("b", 2);
        map.put("c", 3);
        assertEquals(Integer.valueOf(2), map.put("b", 9));
        // entry(k) gives the entry linked before k's node.
        assertEquals("b", map.entry("c").getKey());
        assertEquals(Integer.valueOf(2), map.entry("c").getValue());
        assertNull(map.entry("a"));

        assertEquals(Integer.valueOf(2), map.remove("b"));
        assertFalse(map.contains("b"));
        assertNull(map.entry("b"));
        assertEquals("a", map.entry("c").getKey());
        map.put("b", 5);
        assertEquals("c", map.entry("b").getKey());
    }
}
