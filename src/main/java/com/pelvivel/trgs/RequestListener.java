/*
 * Callback that a batch writer uses to name the GraphRequest it is writing at the moment.
 */
package com.pelvivel.trgs;

import com.facebook.GraphRequest;

/** Told which request of a batch is being written now. */
public interface RequestListener {
    void setRequest(GraphRequest request);
}
