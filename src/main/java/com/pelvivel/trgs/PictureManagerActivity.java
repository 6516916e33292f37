/*
 * Reuses the video manager screen, changing only the file extensions it lists and its title.
 */
package com.pelvivel.trgs;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * The pictures on storage; the selected ones can be deleted.
 */
public class PictureManagerActivity extends GeekVideoManagerActivity {
    /**
     * Extensions include the leading dot and are all lowercase.
     */
    static final String[] PICTURE = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    @Override
    protected String[] getExtensions() {
        return PICTURE;
    }

    @Override
    protected int getTitleId() {
        return R.string.picture_manager;
    }
}
