/*
 * Declares a Tracker subtype that adds no members of its own.
 */
package com.pelvivel.trgs;

public interface ExtendedTracker extends Tracker {}
