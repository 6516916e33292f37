/*
 * One shared instance hands out Reading objects. Each subscription posts one task to the main
 * looper. That task reads the sticky battery intent afresh and maps level and scale through the
 * reading's read method. Charge and discharge readings differ only in that mapping. A failure
 * while reading or consuming is logged, and the consumer then gets nothing.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads the battery from the sticky ACTION_BATTERY_CHANGED intent and hands the readings to
 * their consumers on the main thread.
 */
public class BatteryStatusManager {
    private static final BatteryStatusManager INSTANCE = new BatteryStatusManager();

    public static BatteryStatusManager getInstance() {
        return INSTANCE;
    }

    /** The battery's level and scale as the last battery intent gives them, zeros when none came. */
    static int[] readLevelAndScale(Context context) {
        // A null receiver registers nothing and just returns the current sticky intent, or null if
        // none has been broadcast.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return new int[]{0, 0};
        }
        return new int[]{battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0)};
    }

    public Reading<ChargeInfo> getChargeInfo() {
        return new Reading<ChargeInfo>() {
            @Override
            ChargeInfo read(int level, int scale) {
                // Example: level 40 on scale 100 gives total 100 and current 60; with no intent
                // both are 0.
                return new ChargeInfo(scale, scale - level);
            }
        };
    }

    public Reading<DischargeInfo> getDischargeInfo() {
        return new Reading<DischargeInfo>() {
            @Override
            DischargeInfo read(int level, int scale) {
                // Example: level 40 on scale 100 gives DischargeInfo(100, 40).
                return new DischargeInfo(scale, level);
            }
        };
    }

    /**
     * A reading of the battery that is taken and handed to its consumer on the main looper's next
     * turn, unless the returned subscription is cancelled first.
     */
    public abstract static class Reading<T> {
        abstract T read(int level, int scale);

        public Disposable subscribe(final ResultConsumer<T> consumer) {
            // A new handler and runnable per subscription, so cancelling one never touches
            // another.
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    try {
                        int[] battery = readLevelAndScale(BaseApplication.getInstance());
                        consumer.accept(read(battery[0], battery[1]));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
            };
            handler.post(delivery);
            return new Disposable() {
                @Override
                public void cancel() {
                    // Only effective before the task runs; afterwards cancel does nothing.
                    handler.removeCallbacks(delivery);
                }
            };
        }
    }
}
