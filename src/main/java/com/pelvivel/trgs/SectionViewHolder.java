/*
 * Generic holder for SectionAdapter rows; views are looked up by id inside its itemView.
 */
package com.pelvivel.trgs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A header, item or footer row of a SectionAdapter.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the view up on every call with no caching, and returns null when the id is not in this
     * row.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }
}
