/*
 * Builds one ActionRecord for each entry of the swipe tools action array, pairing it by index with
 * the entry of the title array.
 */
package com.pelvivel.trgs;

import android.content.Context;

import com.pelvivel.cleaner.francis.cony.R;

import java.util.ArrayList;

/**
 * SwipeToolsContainer
 */

public class SwipeToolList {
    public ArrayList<ActionRecord> items = new ArrayList<>();
    public String[] actions;
    public String[] titles;

    public SwipeToolList(Context context) {
        actions = context.getResources().getStringArray(R.array.swipe_tools_action_array);
        titles = context.getResources().getStringArray(R.array.swipe_tools_title_array);
        // The title array must be at least as long as the action array, or titles[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < actions.length; i++) {
            ActionRecord actionRecord = new ActionRecord();

            actionRecord.title = titles[i];
            actionRecord.action = actions[i];
            items.add(actionRecord);
        }
    }
}
