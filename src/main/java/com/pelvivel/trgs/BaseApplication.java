/*
 * Provides an abstract Application base that runs one setup sequence from onCreate, or from init
 * for a given Application. The sequence is a pre-init hook, then initComponents, then a post-init
 * hook, and it records whether all of it succeeded. initComponents creates a main-looper message
 * handler and then the app component, dependencies, SDK, runtime and service registrations, in
 * that order. Messages posted through the send methods are checked against resources and handled
 * as built-in ids or passed to the subclass. Listeners and onPostMessage then see them unless arg1
 * carries the end marker. Subclasses supply the components, modules, services and config.
 */
package com.pelvivel.trgs;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseApplication<B extends AppComponent, C extends AppModule, D extends DataComponent, E extends DataModule, F extends ServiceModule, G extends AppConfig, H> extends MultiDexApplication implements AppHost {

    public static final String EMPTY_STRING = "";
    private Context baseContext;
    /**
     * onCreate always overwrites this, but init sets it only when it is still null.
     */
    private static BaseApplication instance;
    protected B appComponent;
    private MessageHandler handler;
    /**
     * Set when initComponents starts. It is volatile so that reads from other threads see the
     * latest write.
     */
    protected volatile long startTime;
    /**
     * Becomes true only after the whole setup sequence finishes without an exception. A failure at
     * any step leaves it false.
     */
    private boolean initialized = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Attaches another Application's base context to this object, then runs the same setup
     * sequence as onCreate.
     */
    public void init(Application app) {
        try {
            Class<?> aClass = getClass();
            try {
                // Walk up to ContextWrapper and call its attachBaseContext reflectively.
                do {
                    // For a class that is not a ContextWrapper the walk ends at Object.
                    // getDeclaredMethod then throws NoSuchMethodException, which is logged, and
                    // setup continues.
                    if (aClass == Object.class)
                        break;
                    if (aClass == ContextWrapper.class)
                        break;
                    aClass = aClass.getSuperclass();
                } while (true);
                Method method = aClass.getDeclaredMethod("attachBaseContext", Context.class);
                method.setAccessible(true);
                method.invoke(this, app.getBaseContext());
            }
            catch (Exception ex)
            {
                LogUtil.logException(ex);
            }

            if (instance == null)
                instance = this;

            onPreInit();
            initComponents();
            onPostInit();
            initialized = true;
        } catch (Exception ex) {
            LogUtil.logException(ex);
            initialized = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            instance = this;

            onPreInit();
            initComponents();
            onPostInit();
            initialized = true;
        } catch (Exception ex) {
            LogUtil.logException(ex);
            initialized = false;
        }
    }

    protected void onPostInit() {

    }

    protected void onPreInit() {

    }

    public abstract ArrayList<ModuleEntry> getModules();

	public abstract ArrayList<AppService> getServices();

	public abstract String getAppChannel();

    public abstract G getConfig();

    public abstract D createDataComponent();

    class MessageHandler extends Handler {
        /**
         * Copy-on-write lets handleMessage iterate while listeners are added or removed, without a
         * ConcurrentModificationException. The synchronized methods serialize the writers.
         */
        private List<MessageListener> listeners = new CopyOnWriteArrayList();

        public MessageHandler(Looper looper) {
            super(looper);
        }

        // BaseService listeners are kept ahead of the others.
        synchronized void addListener(MessageListener listener) {
            // Example: with [serviceA, serviceB, other], a new listener goes in at index 2, after
            // the services and before other. A new BaseService therefore lands after the existing
            // services.
            int index = 0;
            for (; index < listeners.size(); index++) {
                if (!(listeners.get(index) instanceof BaseService)) {
                    break;
                }
            }
            listeners.add(index, listener);
        }

        synchronized void removeListener(MessageListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            try {
                // Only the lookup matters. An id that is not a resource is logged and the message
                // is dropped before any handling.
                BaseApplication.this.getResources().getResourceEntryName(what);
            } catch (Resources.NotFoundException e) {
                LogUtil.logException(new AppException(50, "handleMessage: msg id not found in resource,msg_id = " + what));
                return;
            }
            try {
                if (msg.what == MessageRes.id.msg_release_memory) {
                    onReleaseMemory(msg);
                } else if (msg.what == MessageRes.id.msg_mob_action_clear_webview_cache) {
                    clearWebViewCache();
                } else {
                    handleCustomMessage(msg);
                }
                // onReleaseMemory sets this marker, so release-memory messages skip the listeners
                // and onPostMessage. handleCustomMessage can do the same by setting arg1. An
                // exception from any listener is logged and stops the rest of the dispatch.
                if (msg.arg1 != MessageRes.id.msg_mob_message_end) {
                    for (MessageListener listener : listeners) {
                        listener.handleMessage(msg);
                    }
                }
                if (msg.arg1 != MessageRes.id.msg_mob_message_end) {
                    onPostMessage(msg);
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    protected abstract void handleCustomMessage(Message msg);

    protected abstract void onPostMessage(Message msg);

    /**
     * The handler is created first so that the send methods work during the later steps.
     * appComponent must exist before registerServices, which reads the service registry from it.
     */
    protected void initComponents() throws Exception {
        handler = new MessageHandler(getMainLooper());
        startTime = System.currentTimeMillis();

        // Until this runs, appComponent is null and getDataManager, getCacheManager,
        // getServiceRegistry and getService throw NullPointerException.
        appComponent = createAppComponent();

        initDependencies();
        initSdk();

        initRuntime();
        getAlarmManager();
        registerServices();
    }

    protected abstract B createAppComponent();

    protected abstract void initDependencies() throws Exception;


    public DataManager getDataManager() {
        return appComponent.dataManager();
    }

    public CacheManager getCacheManager() {
        return appComponent.cacheManager();
    }

    public ServiceRegistry getServiceRegistry() {
        return appComponent.serviceRegistry();
    }

    protected AlarmManager getAlarmManager() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        return alarmManager;
    }

    /**
     * An SDK failure is logged and not rethrown, so initialization continues with the runtime and
     * services.
     */
    public void initSdk() {
        try {
            SdkInitializer.init(this);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    protected abstract void initRuntime() throws Exception;

    private void registerServices() throws Exception {
        ServiceRegistry registry = getServiceRegistry();
        // A null service list registers nothing. Each service is registered under its own name.
        if (getServices() != null) {
            for (AppService service : getServices()) {
                registry.register(service.getName(), service);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigChangedHook();
    }

    protected void onConfigChangedHook() {

    }

    protected void onReleaseMemory(Message message) {
        // Marking the message as ended skips the listeners and onPostMessage. An override that
        // does not call this lets them run.
        message.arg1 = MessageRes.id.msg_mob_message_end;
    }

    private void clearWebViewCache() {
        // A temporary WebView is created on the handler's main looper. clearCache(true) also
        // removes the disk cache files.
        new WebView(this).clearCache(true);
    }

    public void setAppContext(Context context) {
        baseContext = context;
    }

    /**
     * The send and remove methods do nothing before initComponents creates the handler.
     * addMessageListener and removeMessageListener have no such check and throw
     * NullPointerException if called that early.
     */
    public void sendMessage(Message message) {
        if (handler != null)
            handler.sendMessage(message);
    }

    public void addMessageListener(MessageListener listener) {
        handler.addListener(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        handler.removeListener(listener);
    }

    public void removeMessages(int what) {
        if (handler != null)
            handler.removeMessages(what);
    }

    public void sendEmptyMessage(int what) {
        if (handler != null)
            handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(Message message, long delayMillis) {
        if (handler != null)
            handler.sendMessageDelayed(message, delayMillis);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        if (handler != null)
            handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public BaseService getService(String name) {
        return this.getServiceRegistry().get(name);
    }

    public boolean isInitialized() {
        return initialized;
    }
}
