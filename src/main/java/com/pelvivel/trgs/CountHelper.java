/*
 * Counts by type: a three-element list gives 3 and an int[5] gives 5. A String or a Map is neither
 * a Collection nor an array, so it gives 1.
 */
package com.pelvivel.trgs;

import java.util.Collection;

/**
 * How many things a piece of data holds: a collection's or an array's size, 1 for anything else,
 * 0 for null.
 */
public class CountHelper {
    public static int count(Object data) {
        if (data == null) {
            return 0;
        }
        if (data instanceof Collection) {
            return ((Collection<?>) data).size();
        }
        // Reflection also covers primitive arrays, which a cast to Object[] would not.
        if (data.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(data);
        }
        return 1;
    }
}
