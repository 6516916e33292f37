// Stand-in for GroupedRecyclerViewAdapter's sticky header layout (com.donkingliang, not served): a plain frame around the list.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds a grouped list.
 */
public class StickyHeaderLayout extends FrameLayout {
    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
