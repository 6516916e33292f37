package com.pelvivel.trgs;

/**
 * Has no members. CompatHelper uses it from API 26.
 */
public class OreoOverlayHelper implements CompatHelper.Callback {
}
