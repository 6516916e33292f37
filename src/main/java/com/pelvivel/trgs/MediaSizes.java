package com.pelvivel.trgs;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The sizes that the result screens show: sums the video, image and audio files under external
 * storage and keeps each sum, formatted, in CleanInfoStore under "videoSize", "imageFolders" and
 * "audioSize".
 */
public class MediaSizes {
    private static final String[] KEYS = {"videoSize", "imageFolders", "audioSize"};
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm"),
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"),
            Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr"));

    public static void save(Context context) {
        long[] sizes = new long[KEYS.length];
        add(Environment.getExternalStorageDirectory(), sizes);
        for (int i = 0; i < KEYS.length; i++) {
            CleanInfoStore.getInstance().putString(KEYS[i], Formatter.formatFileSize(context, sizes[i]));
        }
    }

    private static void add(File dir, long[] sizes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                add(file, sizes);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            String extension = name.substring(name.lastIndexOf('.') + 1);
            for (int i = 0; i < sizes.length; i++) {
                if (EXTENSIONS.get(i).contains(extension)) {
                    sizes[i] += file.length();
                }
            }
        }
    }
}
