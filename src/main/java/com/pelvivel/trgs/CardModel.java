/*
 * A bare singleton created eagerly when the class loads; it holds no state.
 */
package com.pelvivel.trgs;

/**
 * The model that all cards share: one instance.
 */
public class CardModel {
    private static final CardModel INSTANCE = new CardModel();

    public static CardModel getInstance() {
        return INSTANCE;
    }
}
