/*
 * Shows every non-system installed package, this app included, as a row with label, icon and APK
 * size. Tapping a row sends the user to the system uninstall prompt for it. packages holds only
 * package names, and each row looks up its details when drawn. The list is refilled on every
 * resume, after initView has built the adapter.
 */
package com.pelvivel.trgs;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps that are not part of the system, with name, icon and size. Tapping one opens
 * its uninstall.
 */
public class AppManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final List<String> packages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    protected void initView() {
        // Backed directly by packages, so refilling that list and calling notifyDataSetChanged
        // updates the rows.
        adapter = new ArrayAdapter<String>(this, R.layout.item_app, R.id.app_name, packages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView first sets app_name to the package name; the lines below overwrite
                // it with the label.
                View row = super.getView(position, convertView, parent);
                String pkg = getItem(position);
                ((TextView) row.findViewById(R.id.app_name)).setText(AppInfoUtils.getAppName(getContext(), pkg));
                ((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(AppInfoUtils.getAppIcon(getContext(), pkg));
                ((TextView) row.findViewById(R.id.app_size)).setText(
                        Formatter.formatFileSize(getContext(), AppInfoUtils.getAppSize(getContext(), pkg)));
                return row;
            }
        };
        ListView list = findViewById(R.id.app_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    /** Reloads on each return, so an app uninstalled meanwhile leaves the list. */
    @Override
    protected void doOnResume() {
        // Cleared first so that a refill does not duplicate rows.
        packages.clear();
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ACTION_DELETE with a package: URI opens the system uninstall prompt. The result is not
        // awaited; the next resume reloads the list.
        openActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packages.get(position))));
    }
}
