/*
 * Declares an empty marker interface; implementers take on no methods.
 */
package com.pelvivel.trgs;

public interface Tracker {}
