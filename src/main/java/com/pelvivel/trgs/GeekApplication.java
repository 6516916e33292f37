package com.pelvivel.trgs;

import android.os.Message;

import java.util.ArrayList;

/**
 * The application class in the manifest.
 */
public class GeekApplication extends BaseApplication<AppComponent, AppModule, DataComponent, DataModule, ServiceModule, AppConfig, MainComponent> {
    private final AppConfig config = new AppConfig(this);
    private final EventModule eventModule = new EventModule();
    private final ComponentHolder componentHolder = new ComponentHolder(this);
    private ArrayList<AppService> services;
    private final StatsModule statsModule = new StatsModule(this);
    private ChargingMonitor chargingMonitor;

    @Override
    public ArrayList<ModuleEntry> getModules() {
        ArrayList<ModuleEntry> modules = new ArrayList<>();
        modules.add(new ModuleEntry("default", new DefaultHolder(this, new HolderEntry("default"))));
        return modules;
    }

    @Override
    public synchronized ArrayList<AppService> getServices() {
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
        return new DataComponent(new DataModule(this));
    }

    @Override
    protected AppComponent createAppComponent() {
        return new AppModule(this).provideAppComponent(createDataComponent());
    }

    @Override
    protected void initDependencies() {
        componentHolder.setComponent(new MainComponent(appComponent));
    }

    @Override
    protected void initRuntime() {
        ActiveCheckTracker.getInstance().reset();
        ToolUsage.expire();
    }

    @Override
    protected void onReleaseMemory(Message message) {
        getCacheManager().clear();
        super.onReleaseMemory(message);
    }

    @Override
    protected void onPostInit() {
        registerServices();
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
        if (chargingMonitor == null) {
            chargingMonitor = new ChargingMonitor(this);
        }
        return chargingMonitor;
    }
}
