/*
 * Subclasses describe the sections through the abstract methods. This class flattens them into
 * adapter positions, where each section takes its header row if any, then its items, then its
 * footer row if any. locate maps a position back to a section and index, and it drives both the
 * view type and the bind call.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A list made of sections, each an optional header, its items and an optional footer, each kind with its
 * own layout. The view type of a row is its layout.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    protected Context mContext;

    public SectionAdapter(Context context) {
        mContext = context;
    }

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract int getHeaderLayout(int section);

    public abstract int getItemLayout(int section);

    public abstract int getFooterLayout(int section);

    public abstract boolean hasHeader(int section);

    public abstract boolean hasFooter(int section);

    public abstract void bindHeader(SectionViewHolder holder, int section);

    public abstract void bindItem(SectionViewHolder holder, int section, int index);

    public abstract void bindFooter(SectionViewHolder holder, int section);

    public void notifyAllChanged() {
        notifyDataSetChanged();
    }

    /** {section, index}: index -1 is the header, getItemCount(section) the footer. */
    private int[] locate(int position) {
        // Walks the sections in order, subtracting each section's row count. Example: section 0
        // has a header and 2 items, and section 1 has a header. Position 4 is past section 0's 3
        // rows, leaving 1 in section 1, which is index 0, the first item.
        for (int section = 0; section < getSectionCount(); section++) {
            int header = hasHeader(section) ? 1 : 0;
            int size = header + getItemCount(section) + (hasFooter(section) ? 1 : 0);
            if (position < size) {
                return new int[]{section, position - header};
            }
            position -= size;
        }
        // Positions at or beyond getItemCount() end here.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        // Counts with the same formula as locate, so the two always agree on the positions.
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += (hasHeader(section) ? 1 : 0) + getItemCount(section) + (hasFooter(section) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return getHeaderLayout(at[0]);
        }
        // Index 0 up to getItemCount(section) - 1 is an item, and the index that equals the item
        // count is the footer.
        return at[1] < getItemCount(at[0]) ? getItemLayout(at[0]) : getFooterLayout(at[0]);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, so it is inflated directly. Header, item and footer
        // rows that share a layout id share recycled holders.
        return new SectionViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Uses the same location rule as getItemViewType, so each holder is bound by the method
        // that matches its layout.
        int[] at = locate(position);
        if (at[1] < 0) {
            bindHeader(holder, at[0]);
        } else if (at[1] < getItemCount(at[0])) {
            bindItem(holder, at[0], at[1]);
        } else {
            bindFooter(holder, at[0]);
        }
    }
}
