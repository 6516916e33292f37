/*
 * Backs an expandable list with the junk groups: group rows show the name, the formatted size and
 * an all-selected check, and child rows show each file's name, size and own check. Both kinds of
 * row share one layout, which bindRow fills. The adapter mutates the shared group lists as scan
 * results arrive. Every selection change recomputes the total of the selected files and pushes it
 * to the view before redrawing, and expansion is handed to the view.
 */
package com.pelvivel.trgs;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import java.util.ArrayList;

/**
 * The junk groups and their files. A click on a group row expands or collapses it; the check
 * boxes select a file or a whole group, and each change reports the selected size to the view.
 */
public class JunkFilesAdapter extends BaseExpandableListAdapter {
    /**
     * Supplies the context for formatting, receives the selected size and handles group expansion.
     */
    private final JunkFilesView view;
    /**
     * File types index this list directly, so its positions must line up with the type numbers.
     */
    private final ArrayList<JunkGroup> groups;

    public JunkFilesAdapter(JunkFilesView view, ArrayList<JunkGroup> groups) {
        this.view = view;
        this.groups = groups;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void updateFile(JunkFile file) {
        // Appends to the group at the file's type; a type outside the list throws
        // IndexOutOfBoundsException.
        groups.get(file.getType()).getFiles().add(file);
        notifyDataSetChanged();
    }

    public void setGroupSize(int type, String size) {
        groups.get(type).setSize(size);
        notifyDataSetChanged();
    }

    /** The group's scan is done: it shows its check box, and the selected size is reported. */
    public void updateSelection(int type) {
        // The flag is set before selectionChanged redraws, so that redraw already shows the
        // group's check box.
        groups.get(type).setScanned(true);
        selectionChanged();
    }

    /**
     * Walks every group in order and collects the files whose flag is set; the result is a new
     * list, which is empty when nothing is selected.
     */
    public ArrayList<JunkFile> getSelectedFiles() {
        ArrayList<JunkFile> selected = new ArrayList<>();
        for (JunkGroup group : groups) {
            for (JunkFile file : group.getFiles()) {
                if (file.isSelected()) {
                    selected.add(file);
                }
            }
        }
        return selected;
    }

    private void selectionChanged() {
        // Example: selected files of 1,000 and 2,500 bytes give 3,500, which goes to the view both
        // raw and formatted by Formatter.formatFileSize.
        long size = 0;
        for (JunkFile file : getSelectedFiles()) {
            size += file.getSize();
        }
        view.updateSelectedSize(Formatter.formatFileSize(view.getActivity(), size), size);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getFiles().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getFiles().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are just positions, which shift as files are added and removed, so they are declared
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final JunkGroup group = groups.get(groupPosition);
        View row = bindRow(convertView, parent, group.getName(), group.getSize(), group.isSelected());
        View check = row.findViewById(R.id.junk_check);
        // INVISIBLE rather than GONE keeps the row's layout the same before and after the group's
        // scan finishes.
        check.setVisibility(group.isScanned() ? View.VISIBLE : View.INVISIBLE);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the all-selected state: a partly selected group becomes fully
                // selected and a fully selected one is cleared. An empty group reads as
                // unselected, and the loop does nothing.
                boolean selected = !group.isSelected();
                for (JunkFile file : group.getFiles()) {
                    file.setSelected(selected);
                }
                selectionChanged();
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handling the tap here passes the expansion state captured when the row was last
                // bound.
                view.setGroupExpanded(isExpanded, groupPosition);
            }
        });
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final JunkFile file = groups.get(groupPosition).getFiles().get(childPosition);
        View row = bindRow(convertView, parent, file.getFile().getName(),
                Formatter.formatFileSize(view.getActivity(), file.getSize()), file.isSelected());
        // The indent is computed from the top padding, which this line never changes, so rebinding
        // a recycled row gives the same indent instead of a growing one.
        row.setPadding(row.getPaddingTop() * 4, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        row.findViewById(R.id.junk_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only this file, then recomputes the total, which also redraws the group's
                // check.
                file.setSelected(!file.isSelected());
                selectionChanged();
            }
        });
        return row;
    }

    private View bindRow(View row, ViewGroup parent, String name, String size, boolean selected) {
        // Inflates only when no recycled row is given; otherwise the old row's texts and check are
        // overwritten.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk, parent, false);
        }
        ((TextView) row.findViewById(R.id.junk_name)).setText(name);
        ((TextView) row.findViewById(R.id.junk_size)).setText(size);
        ((CheckBox) row.findViewById(R.id.junk_check)).setChecked(selected);
        return row;
    }
}
