/*
 * Two message ids of the ad module, both taken from R.id, so each is distinct from every other
 * R.id message.
 */
package com.pelvivel.trgs;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * The ad module's message ids (resource ids, like every message of the application).
 */
public final class AdMessages {
    public static final class Codes {
        public static final int msg_ad_engine_outer_ad = R.id.msg_ad_engine_outer_ad;
        public static final int msg_low_version_create_shortcut = R.id.msg_low_version_create_shortcut;
    }
}
