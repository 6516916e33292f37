package com.pelvivel.trgs;

/**
 * Base of the screens' presenters: each reads what its screen shows and hands it to its view.
 */
public abstract class Presenter {
}
