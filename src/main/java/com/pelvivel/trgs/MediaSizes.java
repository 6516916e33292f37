/*
 * For each media kind, collects matching file paths under external storage, adds up their lengths
 * and stores the formatted total. The arrays are parallel, so KEYS[i] pairs with EXTENSIONS[i].
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The sizes that the result screens show: sums the video, image and audio files under external
 * storage (the files the file screens list) and keeps each sum, formatted, in CleanInfoStore under
 * "videoSize", "imageFolders" and "audioSize".
 */
public class MediaSizes {
    private static final String[] KEYS = {"videoSize", "imageFolders", "audioSize"};
    private static final String[][] EXTENSIONS = {GeekVideoManagerActivity.VIDEO,
            PictureManagerActivity.PICTURE, AudioManagerPresenter.AUDIO};

    public static void save(Context context) {
        for (int i = 0; i < KEYS.length; i++) {
            List<String> paths = new ArrayList<>();
            // Walks the whole storage once per kind, three walks in all, on the calling thread.
            FileItem.findFiles(Environment.getExternalStorageDirectory(), EXTENSIONS[i], paths);
            long size = 0;
            for (String path : paths) {
                // A file removed since it was listed reads length 0 and adds nothing.
                size += new File(path).length();
            }
            CleanInfoStore.getInstance().putString(KEYS[i], Formatter.formatFileSize(context, size));
        }
    }
}
