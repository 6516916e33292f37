/*
 * Shows memory and storage figures from sticky EventBus events in two text views. The subscription
 * lasts from onCreateView to onDestroyView, so the latest posted values appear as soon as the view
 * is created.
 */
package com.pelvivel.trgs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen's first page: memory and storage in use.
 */
public class RoundViewFragment extends Fragment {
    private TextView memoryView;
    private TextView storageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.round_view, container, false);
        memoryView = view.findViewById(R.id.round_memory);
        storageView = view.findViewById(R.id.round_storage);
        // Registers only after both text views are found, because sticky events can be delivered
        // during register and write to them at once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onMemoryRatio(MemoryRatioEvent event) {
        // The int cast drops any fraction of the percentage. The total is passed to
        // Formatter.formatFileSize, so it is shown in the device locale's units.
        memoryView.setText(getString(R.string.round_memory, (int) (event.usage / event.total * 100),
                Formatter.formatFileSize(getContext(), (long) event.total)));
    }

    @Subscribe(sticky = true)
    public void onStorage(MemoryTotalEvent event) {
        // Shows process as the used amount and total as the capacity, both formatted with locale
        // units.
        storageView.setText(getString(R.string.round_storage, Formatter.formatFileSize(getContext(), (long) event.process),
                Formatter.formatFileSize(getContext(), (long) event.total)));
    }
}
