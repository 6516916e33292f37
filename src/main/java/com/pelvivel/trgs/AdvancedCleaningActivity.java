/*
 * Lists files over 10 MiB found anywhere under external storage and deletes the rows the user
 * checks. A background thread walks the storage tree and hands the matches to the UI thread, which
 * appends each one to files and to the adapter together. The two lists must stay index-aligned,
 * because a checked list position is used as an index into files.
 */
package com.pelvivel.trgs;

import android.os.Environment;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvivel.cleaner.francis.cony.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Cleaning beyond the junk groups: the large files on external storage, of which the selected ones
 * are deleted.
 */
public class AdvancedCleaningActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; a file must be strictly larger than this to be listed.
     */
    private static final long LARGE_FILE_SIZE = 10 * 1024 * 1024;
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView list;
    /** The storage scan; it runs off the main thread. */
    Thread scan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_cleaning;
    }

    @Override
    protected void initView() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        list = findViewById(R.id.large_file_list);
        list.setAdapter(adapter);
        findViewById(R.id.large_file_delete).setOnClickListener(this);
        scan = new Thread(new Runnable() {
            @Override
            public void run() {
                // Collected into a local list, so the background thread never touches files or the
                // adapter.
                final List<File> found = new ArrayList<>();
                findLargeFiles(Environment.getExternalStorageDirectory(), found);
                // Adapter changes must happen on the UI thread, so the results are added there in
                // one batch.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (File file : found) {
                            files.add(file);
                            adapter.add(file.getName() + "  " + Formatter.formatFileSize(AdvancedCleaningActivity.this, file.length()));
                        }
                    }
                });
            }
        });
        scan.start();
    }

    private static void findLargeFiles(File dir, List<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable directory, and that branch is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findLargeFiles(child, found);
            } else if (child.length() > LARGE_FILE_SIZE) {
                found.add(child);
            }
        }
    }

    /** Deletes the checked files and drops their rows; with none checked it does nothing. */
    @Override
    public void onClick(View v) {
        SparseBooleanArray checked = list.getCheckedItemPositions();
        // Walks from the last row down, so removing a row never shifts the positions still to be
        // checked.
        for (int position = files.size() - 1; position >= 0; position--) {
            // A row stays when its delete fails, which keeps files and the adapter aligned.
            if (checked.get(position) && files.get(position).delete()) {
                files.remove(position);
                adapter.remove(adapter.getItem(position));
            }
        }
        // Cleared because the checked positions would otherwise fall on the rows that moved up.
        list.clearChoices();
    }
}
