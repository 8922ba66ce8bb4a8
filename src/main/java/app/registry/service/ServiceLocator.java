package app.registry.service;

import app.sdk.core.common.registry.api.ActivityLauncher;
import app.ads.api.ActivityPlugin;
import app.ads.api.AdBridgeHandler;
import app.sdk.core.common.registry.api.AdConfigReader;
import app.ads.api.AdController;
import app.ads.api.AdEventReporter;
import app.ads.api.AdLayoutHolder;
import app.sdk.core.common.registry.api.AdManager;
import app.sdk.core.common.registry.api.AdMetrics;
import app.sdk.core.common.registry.api.AdPolicy;
import app.ads.api.AdRequestHandler;
import app.sdk.core.common.registry.api.AdScheduler;
import app.ads.api.AdSettings;
import app.sdk.core.common.registry.api.AdStateTracker;
import app.ads.api.AdTask;
import app.sdk.core.common.registry.api.AdTaskRunner;
import app.sdk.core.common.registry.api.AgreementViewModel;
import app.ads.api.AnalyticsCallbacks;
import app.sdk.core.common.registry.api.AppConfig;
import app.sdk.core.common.registry.api.AppLogService;
import app.ads.api.AppService;
import app.sdk.core.common.registry.api.AssetPathFinder;
import app.ads.api.AttributionCallback;
import app.sdk.core.common.registry.api.CacheEntry;
import app.sdk.core.common.registry.api.ClassMapSource;
import app.sdk.core.common.registry.api.DialogAgreementBinding;
import app.ads.api.DialogHost;
import app.sdk.core.common.registry.api.FileCrypt;
import app.ads.api.FragmentPlugin;
import app.sdk.core.common.registry.api.GroupList;
import app.ads.api.InitCallbackPlugin;
import app.sdk.core.common.registry.api.ItemAgreementBinding;
import app.sdk.core.common.registry.api.ItemModel;
import app.ads.api.LaunchCallbacks;
import app.sdk.core.common.registry.api.Logger2;
import app.ads.api.ModuleLifecycle;
import app.sdk.core.common.registry.api.PayOrder;
import app.ads.api.ReceiverPlugin;
import app.ads.api.ServerApi;
import app.ads.api.SessionCallbacks;
import app.sdk.core.common.registry.api.StorageInfo;

// static access to the service instances held by the registry

public class ServiceLocator {

    // init
    static {
        // registry instance
        AdError2 scope = AdError2.instance;

        // get service objects
        clsMapField = scope.get(ClassMapSource.class);
        executorField = scope.get(AnalyticsCallbacks.class);
        receiverPlugin = scope.get(ReceiverPlugin.class);
        fragmentPlugin = scope.get(FragmentPlugin.class);
        activityPlugin = scope.get(ActivityPlugin.class);
        moduleLifecycle = scope.get(ModuleLifecycle.class);
        appConfig = scope.get(AppConfig.class);
        initCallbackPlugin = scope.get(InitCallbackPlugin.class);
        appLog2 = scope.get(AppLogService.class);
        adTask = scope.get(AdTask.class);
        logger = scope.get(Logger2.class);
        itemAgreementBinding = scope.get(ItemAgreementBinding.class);
        adPolicy = scope.get(AdPolicy.class);
        storageInfo = scope.get(StorageInfo.class);
        activityLauncher = scope.get(ActivityLauncher.class);
        serverApi = scope.get(ServerApi.class);
        adRequestHandler = scope.get(AdRequestHandler.class);
        appService = scope.get(AppService.class);
        fileCrypt = scope.get(FileCrypt.class);
        dialogHost = scope.get(DialogHost.class);
        groupList = scope.get(GroupList.class);
        agreementViewModel = scope.get(AgreementViewModel.class);
        payOrder = scope.get(PayOrder.class);
        adManager = scope.get(AdManager.class);
        cacheEntry = scope.get(CacheEntry.class);
        assetPathFinder = scope.get(AssetPathFinder.class);
        itemModel = scope.get(ItemModel.class);
        adMetrics = scope.get(AdMetrics.class);
        adScheduler = scope.get(AdScheduler.class);
        layoutHolder = scope.get(AdLayoutHolder.class);
        loader = scope.get(AdSettings.class);
        adBridgeHandler = scope.get(AdBridgeHandler.class);
        sessionCallbacks = scope.get(SessionCallbacks.class);
        adConfigReader = scope.get(AdConfigReader.class);
        adTaskRunner = scope.get(AdTaskRunner.class);
        dialogAgreementBinding = scope.get(DialogAgreementBinding.class);
        adStateTracker = scope.get(AdStateTracker.class);
        launchCallbacks = scope.get(LaunchCallbacks.class);
        attributionCallback = scope.get(AttributionCallback.class);
        adController = scope.get(AdController.class);
        eventReporter = scope.get(AdEventReporter.class);
    }

    public static ClassMapSource clsMapField;
    public static AnalyticsCallbacks executorField;
    public static ReceiverPlugin receiverPlugin;
    public static FragmentPlugin fragmentPlugin;
    public static ActivityPlugin activityPlugin;
    public static ModuleLifecycle moduleLifecycle;
    public static AppConfig appConfig;
    public static InitCallbackPlugin initCallbackPlugin;
    public static AppLogService appLog2;
    public static AdTask adTask;
    public static Logger2 logger;
    public static ItemAgreementBinding itemAgreementBinding;
    public static AdPolicy adPolicy;
    public static StorageInfo storageInfo;
    public static ActivityLauncher activityLauncher;
    public static ServerApi serverApi;
    public static AdRequestHandler adRequestHandler;
    public static AppService appService;
    public static FileCrypt fileCrypt;
    public static DialogHost dialogHost;
    public static GroupList groupList;
    public static AgreementViewModel agreementViewModel;
    public static PayOrder payOrder;
    public static AdManager adManager;
    public static CacheEntry cacheEntry;
    public static AssetPathFinder assetPathFinder;
    public static ItemModel itemModel;
    public static AdMetrics adMetrics;
    public static AdScheduler adScheduler;
    public static AdLayoutHolder layoutHolder;
    public static AdSettings loader;
    public static AdBridgeHandler adBridgeHandler;
    public static SessionCallbacks sessionCallbacks;
    public static AdConfigReader adConfigReader;
    public static AdTaskRunner adTaskRunner;
    public static DialogAgreementBinding dialogAgreementBinding;
    public static AdStateTracker adStateTracker;
    public static LaunchCallbacks launchCallbacks;
    public static AttributionCallback attributionCallback;
    public static AdController adController;
    public static AdEventReporter eventReporter;
}
