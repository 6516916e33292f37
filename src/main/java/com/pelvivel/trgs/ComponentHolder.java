/*
 * Holds a single MainComponent reference, null until setComponent is called, and returns it from
 * getComponent.
 */
package com.pelvivel.trgs;

public class ComponentHolder {
    private MainComponent component;

    public ComponentHolder(GeekApplication geekApplication) {
    }

    public MainComponent getComponent() {
        return component;
    }

    public void setComponent(MainComponent component) {
        this.component = component;
    }
}
