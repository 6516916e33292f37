/*
 * An immutable wrapper that passes one context to a provider's provide method.
 */
package com.pelvivel.trgs;

import android.content.Context;

/**
 * What a CompatHelper provider answers for: the context whose overlay windows are asked about.
 */
public class CompatSource {

    public final Context context;

    public CompatSource(Context context) {
        this.context = context;
    }
}
