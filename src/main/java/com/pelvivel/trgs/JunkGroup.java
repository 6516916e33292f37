/*
 * Holds one group's name, its mutable file list, the formatted size, which starts empty, and the
 * scanned flag. getFiles returns the list itself, which is shared by the presenter and the
 * adapter.
 */
package com.pelvivel.trgs;

import java.util.ArrayList;

/**
 * A group of junk files, with the size shown for it. It gets its check box once its scan is done.
 */
public class JunkGroup {
    private final String name;
    private final ArrayList<JunkFile> files = new ArrayList<>();
    private String size = "";
    private boolean scanned;

    public JunkGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<JunkFile> getFiles() {
        return files;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    /** True when the group has files and all of them are selected. */
    public boolean isSelected() {
        for (JunkFile file : files) {
            if (!file.isSelected()) {
                return false;
            }
        }
        // Reached only when no file is unselected; an empty group returns false, so its check box
        // stays unchecked.
        return !files.isEmpty();
    }
}
