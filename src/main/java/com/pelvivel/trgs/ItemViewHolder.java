/*
 * Holds one recycler row's name, date, size and check views, looked up once by id. It wires a row
 * tap to a listener that receives the holder, the item, the tapped view's id and the adapter
 * position.
 */
package com.pelvivel.trgs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * A row with a name, a date, a size and a check mark; a tap on the row goes to its OnItemClickListener.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public interface OnItemClickListener {
        /** resId is the id of the view that was tapped. */
        void onItemClick(ItemViewHolder viewHolder, ListItem item, int resId, int position);
    }

    final TextView name, date, size;
    final View check;

    public ItemViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.o_);
        date = itemView.findViewById(R.id.o2);
        size = itemView.findViewById(R.id.on);
        check = itemView.findViewById(R.id.fm);
    }

    /**
     * Called on every rebind, so the click listener always captures the current item; a null
     * listener makes taps do nothing.
     */
    void bind(final ListItem item, final OnItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, so it reflects moves made after
                    // binding.
                    listener.onItemClick(ItemViewHolder.this, item, v.getId(), getAdapterPosition());
                }
            }
        });
    }
}
