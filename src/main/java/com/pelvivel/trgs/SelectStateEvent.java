/*
 * Event form of CoolerState, posted so subscribers learn the selection state.
 */
package com.pelvivel.trgs;

/**
 * Posted by FileListAdapter each time it counts the selection: all selected, or part of it.
 */
public class SelectStateEvent extends CoolerState {
    public SelectStateEvent(boolean selected, boolean partlySelected) {
        super(selected, partlySelected);
    }
}
