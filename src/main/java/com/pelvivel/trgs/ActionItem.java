/*
 * Holds one untyped value, fixed at construction, that an action is performed on.
 */
package com.pelvivel.trgs;

/**
 * An item that an action works on, with its data.
 */
public class ActionItem {
    private final Object data;

    public ActionItem(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
