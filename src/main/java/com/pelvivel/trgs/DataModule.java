/*
 * Each provideDataManager call builds a new DataManager over the private preference file named
 * "data". Managers made from one module therefore share stored values but not objects.
 */
package com.pelvivel.trgs;

import android.content.Context;

/**
 * Makes the data manager over the application's preferences.
 */
public class DataModule {
    private final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    public DataManager provideDataManager() {
        return new DataManager(context.getSharedPreferences("data", Context.MODE_PRIVATE));
    }
}
