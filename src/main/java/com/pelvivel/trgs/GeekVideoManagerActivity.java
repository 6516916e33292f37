/*
 * Lists video files found under external storage and deletes the selected ones. initView scans in
 * a background AsyncTask, builds the adapter on the main thread, and listens on EventBus for
 * selection changes that show or hide view cs. Subclasses change the extensions and the title
 * through getExtensions and getTitleId.
 */
package com.pelvivel.trgs;

import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The videos on storage; the selected ones can be deleted. PictureManagerActivity is the same screen for pictures.
 */
public class GeekVideoManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Lowercase because findFiles lowercases file names before matching.
     */
    static final String[] VIDEO = {".mp4", ".3gp", ".mkv", ".avi", ".webm", ".mov"};

    private FileListAdapter adapter;
    private View mDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    protected String[] getExtensions() {
        return VIDEO;
    }

    protected int getTitleId() {
        return R.string.video_manager;
    }

    @Override
    protected void initView() {
        TitleBarView titleBar = findViewById(R.id.n7);
        titleBar.setmTitleDrawer(getString(getTitleId()), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.refresh();
        mDelete = findViewById(R.id.cs);
        mDelete.setOnClickListener(this);
        // Registered before the scan starts, so selection events from the adapter aren't missed;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        new AsyncTask<Void, Void, ArrayList<FileItem>>() {
            @Override
            protected ArrayList<FileItem> doInBackground(Void... voids) {
                // Walks the whole external storage tree, which is why this runs off the main
                // thread.
                ArrayList<String> paths = new ArrayList<>();
                FileItem.findFiles(Environment.getExternalStorageDirectory(), getExtensions(), paths);
                ArrayList<FileItem> items = new ArrayList<>();
                for (String path : paths) {
                    items.add(new FileItem(path));
                }
                return items;
            }

            @Override
            protected void onPostExecute(ArrayList<FileItem> items) {
                // Runs on the main thread. adapter stays null until here, which is why onClick
                // checks it.
                RecyclerView list = findViewById(R.id.h3);
                list.setLayoutManager(new LinearLayoutManager(GeekVideoManagerActivity.this));
                adapter = new FileListAdapter(GeekVideoManagerActivity.this, items);
                list.setAdapter(adapter);
            }
        }.execute();
    }

    /** The delete button shows while something is selected; the list posts this while it lays out, so it waits its turn. */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSelectState(SelectStateEvent event) {
        // Any selection, full or partial, shows the view. With no selection, GONE hides it so that
        // it takes no space.
        mDelete.setVisibility(event.isSelected() || event.isPartlySelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ba) {
            finish();
        } else if (v.getId() == R.id.cs && adapter != null) {
            // Only files whose delete succeeded are collected, so any file that failed to delete
            // stays in the list.
            HashSet<String> deleted = new HashSet<>();
            for (String path : adapter.getSelectedPaths()) {
                if (new File(path).delete()) {
                    deleted.add(path);
                }
            }
            adapter.removeItems(deleted);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
