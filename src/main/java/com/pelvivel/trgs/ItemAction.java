/*
 * Base for actions bound to one stored item: subclasses report a count and carry out the action.
 */
package com.pelvivel.trgs;

/**
 * An action on one item.
 */
public abstract class ItemAction<T> {
    protected final T item;

    public ItemAction(T item) {
        this.item = item;
    }

    public abstract int getCount();

    public abstract void perform();
}
