/*
 * Supplies the base class with its modules, services, data and app components. When
 * BaseApplication calls onPostInit, it starts the charging monitor, registers its broadcast
 * receiver and schedules an hourly job. Services and the monitor are created lazily under the
 * instance lock, while the config, event, component-holder and stats modules are made with the
 * instance. onReleaseMemory also clears the cache manager.
 */
package com.pelvivel.trgs;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;

import java.util.ArrayList;

/**
 * The application class in the manifest.
 */
public class GeekApplication extends BaseApplication<AppComponent, AppModule, DataComponent, DataModule, ServiceModule, AppConfig, MainComponent> {
    /** The id of GeekJobService's periodic job. */
    static final int RELEASE_MEMORY_JOB = 1;
    private final AppConfig config = new AppConfig(this);
    private final EventModule eventModule = new EventModule();
    private final ComponentHolder componentHolder = new ComponentHolder(this);
    private ArrayList<AppService> services;
    private final StatsModule statsModule = new StatsModule(this);
    private ChargingMonitor chargingMonitor;

    @Override
    public ArrayList<ModuleEntry> getModules() {
        // Returns a new list on each call, holding only the "default" module.
        ArrayList<ModuleEntry> modules = new ArrayList<>();
        modules.add(new ModuleEntry("default", new DefaultHolder(this, new HolderEntry("default"))));
        return modules;
    }

    @Override
    public synchronized ArrayList<AppService> getServices() {
        // Built once under the instance lock, so concurrent callers get the same list.
        if (services == null) {
            services = new ServiceModule(this).provideServices();
        }
        return services;
    }

    @Override
    public String getAppChannel() {
        return ConfigManager.getInstance().getChannel();
    }

    @Override
    public AppConfig getConfig() {
        return config;
    }

    @Override
    public DataComponent createDataComponent() {
        // Each call builds a fresh DataComponent and therefore a fresh DataManager;
        // createAppComponent gets its own through this method.
        return new DataComponent(new DataModule(this));
    }

    @Override
    protected AppComponent createAppComponent() {
        return new AppModule(this).provideAppComponent(createDataComponent());
    }

    @Override
    protected void initDependencies() {
        // Uses the inherited appComponent, so it works only after createAppComponent's result has
        // been stored there.
        componentHolder.setComponent(new MainComponent(appComponent));
    }

    @Override
    protected void initRuntime() {
        ActiveCheckTracker.getInstance().reset();
        ToolUsage.expire();
    }

    @Override
    protected void onReleaseMemory(Message message) {
        // The cache is cleared before the base class handles the message.
        getCacheManager().clear();
        super.onReleaseMemory(message);
    }

    @Override
    protected void onPostInit() {
        // The charging monitor is made first, then the receivers are registered, then the job is
        // scheduled.
        registerServices();
        registerReceivers();
        scheduleJob();
    }

    /**
     * Android 8 and later hands these broadcasts only to receivers registered at run time; the
     * manifest's receiver keeps the others.
     */
    private void registerReceivers() {
        // One receiver instance serves both filters and is never unregistered, so it lasts as long
        // as the process.
        GeekReceiver receiver = new GeekReceiver();
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_RESTARTED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them. The second filter needs no scheme because its actions carry no data.
        packages.addDataScheme("package");
        registerReceiver(receiver, packages);
        IntentFilter system = new IntentFilter(Intent.ACTION_USER_PRESENT);
        system.addAction(Intent.ACTION_SCREEN_ON);
        system.addAction(Intent.ACTION_SCREEN_OFF);
        system.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        system.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        registerReceiver(receiver, system);
    }

    /** Schedules GeekJobService's hourly job, unless it is pending already. */
    private void scheduleJob() {
        // JobScheduler exists from API 21 on; older devices get no job.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Scheduling an id that is already in use would replace the pending job and restart its
        // period, so an existing job is left alone.
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == RELEASE_MEMORY_JOB) {
                return;
            }
        }
        scheduler.schedule(new JobInfo.Builder(RELEASE_MEMORY_JOB, new ComponentName(this, GeekJobService.class))
                .setPeriodic(AlarmManager.INTERVAL_HOUR).build());
    }

    @Override
    protected void handleCustomMessage(Message msg) {
    }

    @Override
    protected void onPostMessage(Message msg) {
    }

    public ComponentHolder getComponentHolder() {
        return componentHolder;
    }

    public EventModule getEventModule() {
        return eventModule;
    }

    public AdModule getAdModule() {
        // Cast without a check, so a service of another type under "ad_module" throws
        // ClassCastException.
        return (AdModule) getService("ad_module");
    }

    public AdManager2 getAdManager() {
        return AdManager2.getInstance();
    }

    public StatsModule getStatsModule() {
        return statsModule;
    }

    /**
     * The charging monitor, registered for power connections on the first call.
     */
    public synchronized ChargingMonitor registerServices() {
        // Creates the monitor only once, however often this is called.
        if (chargingMonitor == null) {
            chargingMonitor = new ChargingMonitor(this);
        }
        return chargingMonitor;
    }
}
