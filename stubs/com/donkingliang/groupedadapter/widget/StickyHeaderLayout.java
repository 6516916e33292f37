// Stand-in for GroupedRecyclerViewAdapter's sticky header layout (com.donkingliang, not served): a frame around
// a list that keeps the first section's header (a first row of its own view type) on top, bound, once the list scrolls.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame that holds a grouped list. While the list is scrolled from its top, a copy of its header
 * (a first row whose view type differs from the next row's) stands over it and is bound again on
 * every change of the list's data.
 */
public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView list;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder header;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    update();
                }
            });
        }
    }

    /** A new adapter is observed once the list lays it out. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (list != null && list.getAdapter() != adapter) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(observer);
            }
            if (header != null) {
                removeView(header.itemView);
                header = null;
            }
            adapter = list.getAdapter();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(observer);
            }
        }
    }

    /**
     * Only position 0's header is ever pinned in this stub; the library's layout pins the header
     * of whichever group is at the top of the list.
     */
    private void update() {
        boolean show = adapter != null && adapter.getItemCount() > 1
                && adapter.getItemViewType(0) != adapter.getItemViewType(1) && list.canScrollVertically(-1);
        if (show) {
            if (header == null) {
                header = adapter.createViewHolder(this, adapter.getItemViewType(0));
                addView(header.itemView);
            }
            adapter.bindViewHolder(header, 0);
            // laid out here too: a scroll may add or change it in the middle of a layout pass
            header.itemView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.itemView.layout(0, 0, getWidth(), header.itemView.getMeasuredHeight());
        }
        if (header != null) {
            header.itemView.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
