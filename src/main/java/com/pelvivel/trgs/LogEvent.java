/*
 * A mutable holder whose string form joins the three fields with slashes; unset fields print as
 * null, for example "app/open/null".
 */
package com.pelvivel.trgs;

/**
 * An event for the logger: category, action and label.
 */
public class LogEvent {
    private String category;
    private String action;
    private String label;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return category + "/" + action + "/" + label;
    }
}
