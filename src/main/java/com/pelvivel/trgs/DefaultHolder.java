/*
 * A BaseHolder whose getName returns null, with construction left to BaseHolder.
 */
package com.pelvivel.trgs;

public class DefaultHolder extends BaseHolder implements Holder {

    public DefaultHolder(BaseApplication app, HolderEntry entry) {
        super(app, entry);
    }

    @Override
    protected String getName() {
        return null;
    }
}
