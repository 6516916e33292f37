/*
 * Registers itself on construction, so creating it starts listening. The flag is read at each
 * broadcast, so a change applies from the next connection.
 */
package com.pelvivel.trgs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Opens the charging screen when power connects while the charging screen is on. The setting is
 * kept in CleanInfoStore and is on by default; the trigger screen and the charging screen's exit
 * dialog set it.
 */
public class ChargingMonitor extends BroadcastReceiver {
    /**
     * The key in the clean_info preferences that CleanInfoStore.getInstance opens.
     */
    private static final String KEY_CHARGING_ENABLED = "chargingEnabled";

    ChargingMonitor(Context context) {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
    }

    public boolean isChargingEnabled() {
        return CleanInfoStore.getInstance().getBoolean(KEY_CHARGING_ENABLED, true);
    }

    public void setChargingEnabled(boolean enabled) {
        CleanInfoStore.getInstance().putBoolean(KEY_CHARGING_ENABLED, enabled);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isChargingEnabled()) {
            Intent charging = new Intent(context, GeekSmChargingActivity.class);
            // Needed because the receiving context is not an activity.
            charging.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(charging);
        }
    }
}
