/*
 * Builds three junk groups from string resources, then walks external storage on a background
 * thread, sorting each file into a group by its folder or extension. Each folder visited and each
 * file found is posted to the main thread, where the running group sizes and the total are updated
 * and pushed to the view. Cleaning deletes the files on another thread, then removes them from
 * their groups once back on the main thread.
 */
package com.pelvivel.trgs;

import android.os.Environment;
import android.text.format.Formatter;

import com.pelvivel.cleaner.francis.cony.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the junk on external storage and cleans it. A file goes to one group: in a cache folder,
 * a temp or log file, an APK file. Walking and deleting run off the main thread; the view hears of
 * them on the main thread.
 */
public class JunkFilesPresenter extends Presenter {
    /**
     * The order sets the type numbers: 0 cache, 1 temp or log, 2 APK, matching the types scan
     * assigns.
     */
    private static final int[] GROUP_NAMES = {R.string.junk_cache, R.string.junk_temp, R.string.junk_apk};

    private final JunkFilesView view;
    private final ArrayList<JunkGroup> groups = new ArrayList<>();
    /**
     * Running byte totals per group type, changed only inside posted runnables.
     */
    private final long[] groupSizes = new long[GROUP_NAMES.length];
    private long totalSize;

    public JunkFilesPresenter(JunkFilesView view) {
        this.view = view;
    }

    /**
     * Each call appends another three groups, so it belongs before the scan and only once.
     */
    public void loadGroups() {
        for (int name : GROUP_NAMES) {
            groups.add(new JunkGroup(view.getActivity().getString(name)));
        }
        view.showList(groups);
    }

    public void startScan() {
        view.showScanning(new ScanInfo(view.getActivity().getString(R.string.junk_scanning), ""));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Recurses from the storage root; cache starts false, so only files at or below a
                // folder named cache count as cache.
                scan(Environment.getExternalStorageDirectory(), false);
                // Posted once the walk has returned, after every post the walk made from this
                // thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Group 0 goes last: the screen takes it as the end of the scan.
                        for (int type = GROUP_NAMES.length - 1; type >= 0; type--) {
                            view.updateFileSize(type, format(groupSizes[type]));
                            view.updateSelection(type);
                        }
                    }
                });
            }
        }).start();
    }

    private void scan(File dir, boolean cache) {
        // Each folder posts its path to the view before it is listed.
        final ScanInfo scanInfo = new ScanInfo("", dir.getPath());
        post(new Runnable() {
            @Override
            public void run() {
                view.updateScanning(scanInfo);
            }
        });
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable folders or on I/O errors, and those folders are
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Locale.US keeps the lower-casing independent of the device language, so names such
            // as X.LOG still match.
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                // Cache mode is inherited: once a cache or .cache folder is entered, every file
                // below it goes to group 0 whatever its extension, so data/app/cache/x.apk is
                // group 0, not 2.
                scan(file, cache || name.equals("cache") || name.equals(".cache"));
            } else if (cache) {
                found(new JunkFile(file, 0));
            } else if (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")) {
                found(new JunkFile(file, 1));
            } else if (name.endsWith(".apk")) {
                found(new JunkFile(file, 2));
            }
        }
    }

    private void found(final JunkFile file) {
        post(new Runnable() {
            @Override
            public void run() {
                // Example: a 2 MB file of type 1 adds 2 MB to groupSizes[1] and to the total, and
                // both are reformatted for the view.
                groupSizes[file.getType()] += file.getSize();
                totalSize += file.getSize();
                view.updateFile(file);
                view.updateFileSize(file.getType(), format(groupSizes[file.getType()]));
                view.showTotalSize(format(totalSize));
            }
        });
    }

    /** Deletes the files, then takes them out of their groups. */
    public void cleanFiles(final List<JunkFile> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (JunkFile file : files) {
                    file.getFile().delete();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Removal runs on the main thread, after all deletes, on the same lists
                        // view.showList received.
                        for (JunkFile file : files) {
                            groups.get(file.getType()).getFiles().remove(file);
                        }
                        view.refreshAdapter();
                    }
                });
            }
        }).start();
    }

    /** Keeps the sizes of the media files on storage for the result to show (MediaSizes). */
    public void saveMediaSizes() {
        MediaSizes.save(view.getActivity());
    }

    /** Records a use of the numbered tool (see ToolUsage). */
    public void updateState(int tool) {
        ToolUsage.record(tool);
    }

    private String format(long size) {
        return Formatter.formatFileSize(view.getActivity(), size);
    }

    /** Runs on the main thread, unless the screen is gone by then. */
    private void post(final Runnable runnable) {
        // A zero delay only queues the work; the destroyed check runs when the runnable executes,
        // so results arriving after the screen closes are dropped.
        ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (!view.getActivity().isDestroyed()) {
                    runnable.run();
                }
            }
        }, 0);
    }
}
