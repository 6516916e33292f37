/*
 * Reads the booster's extras on each loadData and chooses the numeric or the text form of the
 * released memory by the flag, then stores the media sizes.
 */
package com.pelvivel.trgs;

import android.content.Intent;

/**
 * Reads what the memory booster's result screen shows: the released memory from the booster's
 * extras (a size in MB when "isAppInfoList" is set, else the text it showed) and the sizes of the
 * files on storage. It records the use of the tool that the screen opens.
 */
public class BoosterResultPresenter extends Presenter {
    private final BoosterResultView view;

    public BoosterResultPresenter(BoosterResultView view) {
        this.view = view;
    }

    public void loadData() {
        Intent intent = view.getActivity().getIntent();
        if (intent.getBooleanExtra("isAppInfoList", false)) {
            // Defaults to 0 when missing.
            view.setReleasedSize(intent.getDoubleExtra("selectMemorySize", 0));
        } else {
            // Null when the extra is absent.
            view.setReleasedText(intent.getStringExtra("selectInstallMemorySize"));
        }
        MediaSizes.save(view.getActivity());
    }

    /** Starts the interval of the tool numbered type (see ToolUsage). */
    public void initIntercal(int type) {
        // Records the use through ToolUsage.record, the same call the battery saver's result
        // presenter makes in saveUsage.
        ToolUsage.record(type);
    }
}
