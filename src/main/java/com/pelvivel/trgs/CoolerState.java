/*
 * An immutable pair of flags describing a selection. The constructor doesn't tie the two together,
 * so callers decide whether both may be true at once.
 */
package com.pelvivel.trgs;

/**
 * How much of a list is checked: all of it, or part of it.
 */
public class CoolerState {
    private final boolean selected;
    private final boolean partlySelected;

    public CoolerState(boolean selected, boolean partlySelected) {
        this.selected = selected;
        this.partlySelected = partlySelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPartlySelected() {
        return partlySelected;
    }
}
