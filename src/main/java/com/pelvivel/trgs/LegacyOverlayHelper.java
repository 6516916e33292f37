/*
 * Callback with no members, chosen by CompatHelper below Android O.
 */
package com.pelvivel.trgs;

public class LegacyOverlayHelper implements CompatHelper.Callback {
}
