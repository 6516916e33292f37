/*
 * Re-exports three ids from the generated R class under MessageRes.id; as resource ids, their
 * values are fixed at build time and distinct from one another.
 */
package com.pelvivel.trgs;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * The application's own message ids. They are resource ids, as its handler checks.
 */
public final class MessageRes {
    public static final class id {
        public static final int msg_release_memory = R.id.msg_release_memory;
        public static final int msg_mob_action_clear_webview_cache = R.id.msg_mob_action_clear_webview_cache;
        public static final int msg_mob_message_end = R.id.msg_mob_message_end;
    }
}
