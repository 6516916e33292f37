/*
 * Callback that receives the data of the item an action was performed on.
 */
package com.pelvivel.trgs;

/**
 * Told when an action is performed on its item's data.
 */
public interface ActionListener {
    void onAction(Object data);
}
