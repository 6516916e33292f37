/*
 * Adapts a list of music files to RecyclerView rows and tracks which rows the user has checked.
 * Each row shows the file's name, its last-modified date and time, and its size. The check state
 * lives on the Music items themselves, so the selection survives scrolling and row recycling.
 * After every check toggle or removal, updateState counts the checked paths and reports an
 * all-checked or partly-checked state to the host screen.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.bean.Music;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Rows of music files. Checking or unchecking a row tells the screen (the AudioManagerView that is the
 * context) how much of the list is checked.
 */
public class MusicAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Must be an AudioManagerView, because updateState casts it to one; any other context throws
     * ClassCastException on the first toggle or removal.
     */
    private final Context context;
    /**
     * Held by reference, not copied: removeItems changes the caller's list, and getMusicList
     * returns that same list.
     */
    private final ArrayList<Music> musicList;
    private ItemViewHolder.OnItemClickListener listener;

    public MusicAdapter(Context context, ArrayList<Music> musicList) {
        this.context = context;
        this.musicList = musicList;
    }

    public void setOnItemClickListener(ItemViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public ArrayList<Music> getMusicList() {
        return musicList;
    }

    /**
     * Builds a new set on each call from the items' check flags, so it always matches the current
     * rows; duplicate paths collapse into one entry.
     */
    public HashSet<String> getSelectedPaths() {
        HashSet<String> paths = new HashSet<>();
        for (Music music : musicList) {
            if (music.isChecked()) {
                paths.add(music.getPath());
            }
        }
        return paths;
    }

    public void removeItems(HashSet<String> paths) {
        // Removes through the iterator rather than the list, which avoids a
        // ConcurrentModificationException while looping.
        for (Iterator<Music> it = musicList.iterator(); it.hasNext(); ) {
            if (paths.contains(it.next().getPath())) {
                it.remove();
            }
        }
        // Refreshes the rows before recounting, so the delete button's state matches the shortened
        // list.
        notifyDataSetChanged();
        updateState();
    }

    private void updateState() {
        int checked = getSelectedPaths().size();
        // Example: with 3 rows and 2 checked, all is false and partial is true. With none checked,
        // or with an empty list, both are false.
        boolean all = checked > 0 && checked == musicList.size();
        ((AudioManagerView) context).updateDeleteButton(new CoolerState(all, checked > 0 && !all));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.bh, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Music music = musicList.get(position);
        holder.bind(music, listener);
        holder.name.setText(music.getFile().getName());
        holder.date.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(music.getFile().lastModified()));
        holder.size.setText(SizeFormatter.format(music.getFile().length()));
        holder.check.setSelected(music.isChecked());
        // The listener is set again on every bind, so a recycled view toggles the Music it is
        // bound to now, not an earlier one.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                music.setChecked(!music.isChecked());
                // Sets the view from the toggled value instead of rebinding the row, so the
                // visible check updates at once without a notify call.
                v.setSelected(music.isChecked());
                updateState();
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }
}
