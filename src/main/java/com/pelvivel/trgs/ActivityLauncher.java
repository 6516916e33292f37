package com.pelvivel.trgs;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's page screen.
 */
public class ActivityLauncher {
    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Activity activity) {
        activity.startActivity(new Intent(activity, GeekS1aActivity.class));
    }
}
