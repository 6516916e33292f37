package com.pelvivel.trgs;

import android.os.ParcelFileDescriptor;

/** A {@link ModelLoader} that gives file descriptors. */
public interface FileDescriptorModelLoader<T> extends ModelLoader<T, ParcelFileDescriptor> {
}
