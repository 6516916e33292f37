/*
 * Position 0 is always the header, and row n shows items.get(n - 1). The items' checked flags are
 * the only selection state: binding reads them and clicks change them. Every change rebinds the
 * whole list and pushes a CoolerState and the checked size to whichever screen interfaces the
 * context implements.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import java.util.List;
import java.util.Locale;

/**
 * The list of running apps (MemoryItem rows) under a header with the title and the checked size;
 * the header's box checks or unchecks them all, a tap on a row flips it. Once loaded, and after
 * each change, the screen (the context) hears how much is checked.
 */
public class CoolerAppAdapter extends RecyclerView.Adapter<CoolerAppAdapter.Holder> {
    private final Context context;
    private final List<? extends MemoryItem> items;
    private final String title;
    /**
     * False until setLoaded(true); while it is false the list shows nothing at all, header
     * included.
     */
    private boolean loaded;

    public CoolerAppAdapter(Context context, List<? extends MemoryItem> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    public CoolerAppAdapter(Context context, List<? extends MemoryItem> items) {
        this(context, items, "");
    }

    /** Rows show only once the list is loaded. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyDataSetChanged();
        // Reports even when unloading, so the screen's controls follow the current flags.
        reportSelection();
    }

    /** The checked rows' size in MB. */
    public double getSelectedSize() {
        double size = 0;
        for (MemoryItem item : items) {
            if (item.isChecked()) {
                size += item.getSize();
            }
        }
        return size;
    }

    static String formatSize(double size) {
        // The US locale keeps the dot as decimal separator: 12.5 gives "12.50MB".
        return String.format(Locale.US, "%.2fMB", size);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items give 4 positions once loaded, 0 before.
        return loaded ? items.size() + 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_cooler_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 0) {
            // Holders are reused between header and rows, so each branch sets the icon visibility
            // again.
            holder.icon.setVisibility(View.GONE);
            holder.name.setText(title);
            holder.size.setText(formatSize(getSelectedSize()));
            // An empty list counts as all checked here, since 0 equals 0.
            holder.check.setChecked(countChecked() == items.size());
        } else {
            MemoryItem item = items.get(position - 1);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(item.getIcon());
            holder.name.setText(item.getName());
            holder.size.setText(formatSize(item.getSize()));
            holder.check.setChecked(item.isChecked());
        }
    }

    private int countChecked() {
        int count = 0;
        for (MemoryItem item : items) {
            if (item.isChecked()) {
                count++;
            }
        }
        return count;
    }

    private void onRowClicked(int position) {
        if (position == 0) {
            // Any unchecked row means check all; only a fully checked list gets unchecked. With no
            // items nothing changes.
            boolean check = countChecked() < items.size();
            for (MemoryItem item : items) {
                item.setChecked(check);
            }
        } else if (position > 0) {
            MemoryItem item = items.get(position - 1);
            item.setChecked(!item.isChecked());
        }
        notifyDataSetChanged();
        reportSelection();
    }

    /** All checked is selected, some checked is partly selected. */
    private void reportSelection() {
        int checked = countChecked();
        // Example: 2 of 5 checked gives (false, true), 5 of 5 gives (true, false), none gives
        // (false, false).
        CoolerState state = new CoolerState(checked > 0 && checked == items.size(), checked > 0 && checked < items.size());
        // The checks are independent, so a context that implements several interfaces gets each
        // update.
        if (context instanceof ICoolerView) {
            ((ICoolerView) context).updateCoolerState(state);
        }
        if (context instanceof BatterySaverView) {
            ((BatterySaverView) context).updateOptimizeButton(state);
        }
        if (context instanceof BoosterView) {
            ((BoosterView) context).updateBoosterVisibility(state);
            ((BoosterView) context).setSelectMemorySize(formatSize(getSelectedSize()));
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.cooler_icon);
            name = view.findViewById(R.id.cooler_name);
            size = view.findViewById(R.id.cooler_size);
            check = view.findViewById(R.id.cooler_check);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows rows moved since binding.
                    onRowClicked(getAdapterPosition());
                }
            });
        }
    }
}
