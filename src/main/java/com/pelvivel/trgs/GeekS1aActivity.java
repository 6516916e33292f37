package com.pelvivel.trgs;

/**
 * Adds nothing to BaseActivity and exists only as its own activity class.
 */
public class GeekS1aActivity extends BaseActivity {
}
