/*
 * Builds a thumbnail for a file in chained steps: load records the file, prepare decodes a bitmap,
 * and into sets the bitmap on the view. prepare must run before into; otherwise the view gets a
 * null bitmap. The context passed to with is not kept.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads a file's thumbnail into an ImageView: a picture scaled down, or a frame of a video.
 * with(context).load(file).prepare().into(imageView)
 */
public class AdLoadedInfo {
    private static final int THUMB_SIZE = 96;

    private File file;
    private Bitmap bitmap;

    public static AdLoadedInfo with(Context context) {
        return new AdLoadedInfo();
    }

    public AdLoadedInfo load(File file) {
        this.file = file;
        return this;
    }

    /** Decodes the thumbnail; none when the file is neither a picture nor a video. */
    public AdLoadedInfo prepare() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated; outWidth stays 0
        // or less when the file does not decode as a picture.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth > 0) {
            options.inJustDecodeBounds = false;
            // The sample size is the shorter side divided by 96, and at least 1. A 4000x3000 photo
            // gives 3000/96 = 31, while a 150x150 image gives 1 and decodes at full size.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMB_SIZE);
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        } else {
            // Non-pictures fall through to a video frame, which is null when the file is not a
            // readable video.
            bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
