package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriFileDescriptorLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fetchesFileUrisAndAssetPaths() throws Exception {
        LoaderFactories factories = new LoaderFactories(RuntimeEnvironment.getApplication());
        factories.register(Uri.class, ParcelFileDescriptor.class, new UriFileDescriptorLoader.Factory());
        ModelLoader<Uri, ParcelFileDescriptor> loader =
                factories.buildModelLoader(Uri.class, ParcelFileDescriptor.class);

        File file = folder.newFile();
        // Three known bytes, so reading 1, 2, 3 and then -1 proves the descriptor opens this file
        // and nothing past its end.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        DataFetcher<ParcelFileDescriptor> fetcher = loader.getResourceFetcher(Uri.fromFile(file), 0, 0);
        InputStream in = new FileInputStream(fetcher.loadData().getFileDescriptor());
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        assertEquals(3, in.read());
        assertEquals(-1, in.read());
        fetcher.cleanup();

        // The asset URI is checked only for its fetcher type and id and is never loaded, so no
        // fonts/a.ttf asset is opened.
        fetcher = loader.getResourceFetcher(Uri.parse("file:///android_asset/fonts/a.ttf"), 0, 0);
        assertTrue(fetcher instanceof AssetFileDescriptorFetcher);
        assertEquals("fonts/a.ttf", fetcher.getId());
    }
}
