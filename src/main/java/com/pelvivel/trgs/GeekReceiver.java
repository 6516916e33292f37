package com.pelvivel.trgs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

/**
 * Receives system broadcasts and forwards most of them to the ad module as messages. Nothing is
 * done when the application instance or the "ad_module" service is missing.
 */
public class GeekReceiver extends BroadcastReceiver {

    /**
     * Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
     */
    private static final long ACTIVE_MAX_INTERVAL = 2 * 60 * 60 * 1000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Every exception from the dispatch below is swallowed, so a failing handler never escapes
        // onReceive.
        try {
            BaseApplication application = BaseApplication.getInstance();
            if (application == null) {
                return;
            }

            AdModule adModule = (AdModule) application.getService("ad_module");
            if (adModule == null) {
                return;
            }

            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    handlePackageAdded(adModule, intent);
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    handlePackageRemoved(adModule, intent);
                    break;
                // Restart broadcasts are accepted but not forwarded.
                case Intent.ACTION_PACKAGE_RESTARTED:
                    break;
                case Intent.ACTION_PACKAGE_DATA_CLEARED: {
                    sendAction(adModule, action);
                    break;
                }
                case Intent.ACTION_USER_PRESENT: {
                    sendAction(adModule, action);
                    sendCreateShortcut(adModule);
                    break;
                }
                case Intent.ACTION_SCREEN_ON: {
                    ScreenStateManager.getInstance().onScreenOn();
                    break;
                }
                case Intent.ACTION_SCREEN_OFF: {
                    ScreenStateManager.getInstance().onScreenOff();
                    // The heartbeat check runs only on screen-off broadcasts.
                    checkHeartbeat();
                    break;
                }

                case ConnectivityManager.CONNECTIVITY_ACTION: {
                    sendAction(adModule, action);
                    break;
                }
                case "com.as.aiosdk.DeamonAlarm":
                    sendAction(adModule, action);
                    break;
                case Intent.ACTION_CONFIGURATION_CHANGED:{
                  // Stays 0 if reading the configuration throws; then neither message is sent.
                  int  orientation = 0;
                    try {
                         orientation = application.getResources().getConfiguration().orientation;
                    }catch (Exception e){
                        LogUtil.logException(e);
                    }
                    if(orientation == Configuration.ORIENTATION_PORTRAIT){
                        sendAction(adModule,"APP_INSTALL_CLOSE");
                    }
                    else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                            sendAction(adModule,"APP_UNINSTALL_CLOSE");
                    }

                    break;
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * For a "package:com.example" data URI, getSchemeSpecificPart gives "com.example". This app's
     * own package is never forwarded. Only the name and action are sent.
     */
    private void handlePackageRemoved(AdModule adModule, Intent intent) {

        if (intent.getData() == null) {
            return;
        }

        String packageName = intent.getData().getSchemeSpecificPart();
        if (packageName != null && !BaseApplication.getInstance().getPackageName().equals(packageName)) {
            String action = intent.getAction();
            OuterAdInfo outerAdInfo = new OuterAdInfo(packageName ,action);
            Message msg = Message.obtain();
            msg.what = AdMessages.Codes.msg_ad_engine_outer_ad;
            msg.obj= outerAdInfo;
            adModule.sendMessage(msg);
        }

    }

    /**
     * Uses the same filter as removal, but also looks up the name, icon and size of the package.
     */
    private void handlePackageAdded(AdModule adModule, Intent intent) {

        if (intent.getData() == null) {
            return;
        }

        String packageName = intent.getData().getSchemeSpecificPart();
        if (packageName != null && !BaseApplication.getInstance().getPackageName().equals(packageName)) {
            String name =  AppInfoUtils.getAppName(BaseApplication.getInstance(), packageName);
            Drawable icon = AppInfoUtils.getAppIcon(BaseApplication.getInstance(), packageName);
            long size = AppInfoUtils.getAppSize(BaseApplication.getInstance(), packageName);
            String action = intent.getAction();
            OuterAdInfo outerAdInfo = new OuterAdInfo(packageName, name, icon, size ,action);
            Message msg = Message.obtain();
            msg.what = AdMessages.Codes.msg_ad_engine_outer_ad;
            msg.obj = outerAdInfo;
            adModule.sendMessage(msg);
        }

    }


    /**
     * Uses the same message code as the package events, but obj is the action string instead of an
     * OuterAdInfo.
     */
    private void sendAction(AdModule adModule, String action) {
        Message msg = Message.obtain();
        msg.what = AdMessages.Codes.msg_ad_engine_outer_ad;
        msg.obj = action;
        adModule.sendMessage(msg);
    }

    private void sendCreateShortcut(AdModule adModule) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Message message = Message.obtain();
            message.what = AdMessages.Codes.msg_low_version_create_shortcut;
            adModule.sendMessage(message);
        }
    }

    /**
     * Logs one heartbeat event when the policy allows it and more than two hours have passed since
     * the last active time. Example: last active at 1,000 and now 7,201,001 gives 7,200,001 >
     * 7,200,000, so it is sent.
     */
    private void checkHeartbeat() {
        long now = System.currentTimeMillis();

        if (HeartbeatPolicy.shouldSendHeartbeat() && now - ActiveCheckTracker.getInstance().getLastActiveTime() > ACTIVE_MAX_INTERVAL) {
            BaseApplication application = BaseApplication.getInstance();
            // The tracker is reset before the logger lookup, so the interval restarts even when no
            // logger module exists.
            ActiveCheckTracker.getInstance().reset();
            LoggerModule loggerModule = (LoggerModule) application.getService("logger_module");
            if (loggerModule != null) {
                LogEvent event = new LogEvent();
                event.setCategory("heart");
                event.setAction("data");
                event.setLabel("active_check");
                loggerModule.logEvent(event);
                loggerModule.flush();
            }
        }
    }
}
