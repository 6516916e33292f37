/*
 * Wraps a storage path as a File for a list row and keeps a mutable checked flag, which is false
 * when the object is created.
 */
package com.pelvivel.trgs.bean;

import com.pelvivel.trgs.ListItem;

import java.io.File;

/**
 * A music file on storage, and whether its row is checked.
 */
public class Music implements ListItem {
    private final File file;
    private boolean checked;

    public Music(String path) {
        this.file = new File(path);
    }

    public String getPath() {
        return file.getPath();
    }

    public File getFile() {
        return file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
