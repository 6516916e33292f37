/*
 * Pairs a path with a selection flag that starts false. The static findFiles walks a directory
 * tree depth-first and appends matching paths to the caller's list without clearing it.
 */
package com.pelvivel.trgs;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * A file that a list shows, and whether it is selected.
 */
public class FileItem {
    private final String path;
    private boolean selected;

    public FileItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Adds to paths each file under dir whose name ends with one of the extensions (".mp3"). */
    public static void findFiles(File dir, String[] extensions, List<String> paths) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable directory; that directory is
        // skipped instead of failing the walk.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findFiles(file, extensions, paths);
                continue;
            }
            // Names are lowercased, so extensions must be lowercase: "CLIP.MP4" matches ".mp4".
            String name = file.getName().toLowerCase(Locale.US);
            for (String extension : extensions) {
                if (name.endsWith(extension)) {
                    paths.add(file.getPath());
                    // Stops after the first match, so a path is added only once even if two
                    // extensions match.
                    break;
                }
            }
        }
    }
}
