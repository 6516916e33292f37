/*
 * Pairs a found junk file with its group index and a selection flag that starts true; the length
 * is read once at construction, so deleting the file later does not change the stored size.
 */
package com.pelvivel.trgs;

import java.io.File;

/**
 * A junk file that the scan found: the file, its size, its group and whether it is selected for
 * cleaning. A new one is selected.
 */
public class JunkFile {
    private final File file;
    private final long size;
    private final int type;
    private boolean selected = true;

    public JunkFile(File file, int type) {
        this.file = file;
        this.size = file.length();
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public long getSize() {
        return size;
    }

    /** The index of its group. */
    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
