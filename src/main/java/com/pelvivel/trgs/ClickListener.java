package com.pelvivel.trgs;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener that the view bindings make: butterknife's debouncing one (doClick).
 */
abstract class ClickListener extends DebouncingOnClickListener {
}
