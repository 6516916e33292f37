package com.pelvivel.trgs;

/**
 * A row of a list that an ItemViewHolder shows and hands to its OnItemClickListener.
 */
public interface ListItem {
}
