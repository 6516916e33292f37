/*
 * Service registered as ad_module that reacts to outer-ad messages carrying an OuterAdInfo. For an
 * added package, it first hands the info to the event module, then starts GeekSmartMonitorActivity
 * with the install scene's key. For a removed package, it starts the same screen with the
 * uninstall key. Other messages and other actions are ignored.
 */
package com.pelvivel.trgs;

import android.content.Intent;
import android.os.Message;

/**
 * The "ad_module" service. Its messages go through the application's handler; an installed
 * package becomes the event module's pending app info and opens the install card, a removed one
 * opens the uninstall card.
 */
public class AdModule extends BaseService {
    private final GeekApplication application;
    private final AdViewProvider viewProvider;

    public AdModule(GeekApplication application) {
        super("ad_module");
        this.application = application;
        this.viewProvider = new AdViewProvider(application);
    }

    public void sendMessage(Message msg) {
        application.sendMessage(msg);
    }

    public AdViewProvider getViewProvider() {
        return viewProvider;
    }

    @Override
    public void handleMessage(Message msg) {
        // The instanceof check also rejects a null obj, so a bare message with this id does
        // nothing.
        if (msg.what == AdMessages.Codes.msg_ad_engine_outer_ad && msg.obj instanceof OuterAdInfo) {
            OuterAdInfo info = (OuterAdInfo) msg.obj;
            if (Intent.ACTION_PACKAGE_ADDED.equals(info.getAction())) {
                // Set before the screen starts, so the card can read the app info when it opens.
                application.getEventModule().setPendingAppInfo(info);
                openCard(AdConfig.APP_INSTALL);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(info.getAction())) {
                openCard(AdConfig.APP_UNINSTALL);
            }
        }
    }

    private void openCard(AdConfig scene) {
        Intent intent = new Intent(application, GeekSmartMonitorActivity.class);
        intent.putExtra("entrance_type", scene.getKey());
        // NEW_TASK is needed because the screen is started from the application, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
