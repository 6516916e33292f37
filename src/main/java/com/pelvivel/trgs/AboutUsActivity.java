/*
 * Shows the installed version name in the about screen's version text, through the about_version
 * format string. If the package lookup fails, the error is only logged and the text keeps its
 * layout value.
 */
package com.pelvivel.trgs;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logException(e);
        }
    }
}
