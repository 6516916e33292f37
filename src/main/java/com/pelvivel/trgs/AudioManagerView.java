/*
 * Calls the audio presenter and list make on the screen: show the scanned music, update the delete
 * button, report deleted paths and reach the activity.
 */
package com.pelvivel.trgs;

import android.app.Activity;

import com.pelvivel.trgs.bean.Music;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The audio screen as its presenter and its list see it.
 */
public interface AudioManagerView {
    void showMusicList(ArrayList<Music> musicList);

    void updateDeleteButton(CoolerState state);

    /** The paths of the files that were deleted. */
    void onDeleteComplete(HashSet<String> deleteSet);

    Activity getActivity();
}
