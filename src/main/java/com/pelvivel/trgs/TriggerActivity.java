/*
 * Screen with one switch bound to the charging setting from registerServices. initView loads the
 * current value before it attaches the listener, and each flip writes the new value back.
 */
package com.pelvivel.trgs;

import android.widget.CompoundButton;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * The app's triggers: the charging screen's setting, as a switch.
 */
public class TriggerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trigger;
    }

    @Override
    protected void initView() {
        CompoundButton charging = findViewById(R.id.trigger_charging);
        // Set before the listener is attached, so the initial load does not write the setting
        // back.
        charging.setChecked(geekApp.registerServices().isChargingEnabled());
        charging.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        geekApp.registerServices().setChargingEnabled(isChecked);
    }
}
