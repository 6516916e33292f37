/*
 * Reuses CoolerAppAdapter unchanged for installed-app rows: both constructors only forward their
 * arguments, so every behaviour, with or without the header title, comes from the parent class.
 */
package com.pelvivel.trgs;

import android.content.Context;

import java.util.List;

/**
 * The list of installed apps (AppInfo2 rows), with the same header, checks and sizes as the
 * running apps' list.
 */
public class CoolerItemAdapter extends CoolerAppAdapter {

    public CoolerItemAdapter(Context context, List<AppInfo2> items, String title) {
        super(context, items, title);
    }

    public CoolerItemAdapter(Context context, List<AppInfo2> items) {
        super(context, items);
    }
}
