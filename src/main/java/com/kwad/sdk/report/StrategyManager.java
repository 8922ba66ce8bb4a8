/*
 * Process-wide singleton that decides which reported events are sampled. report() builds an event
 * from scene, page and keyword; events arriving before a successful init are queued, and later
 * ones go straight to dispatch. On the single-thread executor, dispatch picks the first rule whose
 * device filter, target filter and ratio accept the event, stamps the rule's ratio on it and
 * passes it to ActionCache. init must run once with the config JSON, client info and callback, and
 * it then flushes the queue. pause and resume gate new reports, and flushReports asks ActionCache
 * to send what it holds.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.Task;
import android.text.TextUtils;

import com.OO.oO.o.OoO;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class StrategyManager {
    // Per-process sample compared against each rule's ratio
    private static final float sampleValue = new Random().nextFloat();
    /**
     * Set when init throws. initialized then stays false, so init may be called again, but until
     * it succeeds report drops events instead of queueing them.
     */
    private static final AtomicBoolean initFailed = new AtomicBoolean(false);
    private ClientInfo clientInfo;
    private ReportCallback callback;
    private StrategyConfig config;
    private List<StrategyEvent> pendingEvents;
    /**
     * Set only after the fields are assigned and the config is parsed. Once it is true, later init
     * calls return at once and never replace the config or client info.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);

    private StrategyManager() {
    }

    /**
     * The byte-argument constructor gives SingletonHolder a way to create the instance while the
     * no-argument constructor stays private.
     */
    public StrategyManager(byte flag) {
        this();
    }

    /**
     * These static accessors let the anonymous Task in dispatch reach the private config and rule
     * selection.
     */
    public static StrategyConfig getConfig(StrategyManager manager) {
        return manager.config;
    }

    public static StrategyRule findRule(StrategyManager manager, StrategyConfig strategyConfig, StrategyEvent strategyEvent) {
        return manager.selectRule(strategyConfig, strategyEvent);
    }

    private void dispatch(final StrategyEvent strategyEvent) {
        // The event is dropped without a trace when there is no config, the config has no rules,
        // or the client info or callback is null. For example, config JSON that fails to parse
        // leaves config null, so no event is sampled.
        if (!(this.config == null || Utils.isEmpty(this.config.rules) || this.clientInfo == null || this.callback == null)) {
            Utils.execute(new Task() {
                @Override
                public final void doTask() {
                    StrategyManager manager = StrategyManager.this;
                    // Rule selection runs on the executor thread, so the device-filter state
                    // caching in isDeviceMatched also happens there.
                    StrategyRule rule = StrategyManager.findRule(manager, StrategyManager.getConfig(manager), strategyEvent);
                    if (rule != null) {
                        strategyEvent.withRatio(rule.ratio);
                        // The flag is true only for mode 2. Rules default to mode 1 when the key
                        // is absent.
                        ActionCache.addAction(strategyEvent, rule.mode == 2);
                    }
                }
            });
        }
    }

    private boolean matchesAppId(StrategyRule.DeviceFilter deviceFilter) {
        List<String> list = deviceFilter.appIds;
        // An empty or absent list places no restriction. The same applies to every match helper
        // below.
        if (Utils.isEmpty(list)) {
            return true;
        }
        for (String appId : list) {
            if (TextUtils.equals(this.clientInfo.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    private StrategyRule selectRule(StrategyConfig strategyConfig, StrategyEvent strategyEvent) {
        List<StrategyRule> list = strategyConfig.rules;
        if (Utils.isEmpty(list)) {
            return null;
        }
        for (StrategyRule next : list) {
            // The cached device check runs first, then the target check, then the ratio.
            // sampleValue is fixed for the whole process, so with sampleValue 0.4 a rule with
            // ratio 0.3 is skipped every time and one with ratio 0.5 always passes. A ratio of 1
            // or more accepts every process, and 0 or NaN accepts none.
            if (isDeviceMatched(next.deviceFilter) && isTargetMatched(next.targetFilter, strategyEvent) && next.ratio > 0.0d && sampleValue <= next.ratio) {
                return next;
            }
        }
        return null;
    }

    private void flushPending() {
        // Runs after initialized is set, so the queued events are dispatched in arrival order. The
        // list is then nulled, and addPending would create a new one if needed.
        if (this.pendingEvents != null) {
            for (StrategyEvent event : this.pendingEvents) {
                dispatch(event);
            }
            this.pendingEvents.clear();
            this.pendingEvents = null;
        }
    }

    private boolean matchesSdkVersion(StrategyRule.DeviceFilter deviceFilter) {
        List<String> list = deviceFilter.sdkVersions;
        if (Utils.isEmpty(list)) {
            return true;
        }
        for (String sdkVersion : list) {
            if (TextUtils.equals(this.clientInfo.getSdkVersion(), sdkVersion)) {
                return true;
            }
        }
        return false;
    }

    private boolean isDeviceMatched(StrategyRule.DeviceFilter deviceFilter) {
        // The verdict is computed once per filter object and then reused, so later changes to the
        // client info or the filter lists have no effect on that rule.
        if (deviceFilter.state != StrategyRule.DeviceFilter.STATE_UNKNOWN) {
            return deviceFilter.isEnabled();
        }
        deviceFilter.setEnabled(matchesAppId(deviceFilter) && matchesSdkVersion(deviceFilter) && matchesDeviceId(deviceFilter));
        return deviceFilter.isEnabled();
    }

    private boolean matchesDeviceId(StrategyRule.DeviceFilter deviceFilter) {
        // A filter entry passes if it equals any one of the four identifiers.
        String androidId = this.clientInfo.getAndroidId();
        String deviceId = this.clientInfo.getDeviceId();
        String imei = this.clientInfo.getImei();
        String oaid = this.clientInfo.getOaid();
        List<String> list = deviceFilter.deviceIds;
        if (Utils.isEmpty(list)) {
            return true;
        }
        for (String id : list) {
            if (TextUtils.equals(id, androidId) || TextUtils.equals(id, deviceId) || TextUtils.equals(id, imei) || TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for empty input or any parse error, swallowing the exception. With a null
     * config, dispatch ignores every event.
     */
    private static StrategyConfig parseConfig(String configJson) {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject jSONObject = new JSONObject(configJson);
                StrategyConfig strategyConfig = new StrategyConfig();
                strategyConfig.parseJson(jSONObject);
                return strategyConfig;
            }
        } catch (Throwable th) {
            Utils.logError();
        }
        return null;
    }

    public static StrategyManager getInstance() {
        return SingletonHolder.get();
    }

    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    private boolean isTargetMatched(StrategyRule.TargetFilter targetFilter, StrategyEvent strategyEvent) {
        return matchesScene(targetFilter, strategyEvent.scene) && matchesPage(targetFilter, strategyEvent.page) && matchesKeyword(targetFilter, strategyEvent.keyword);
    }

    public final ReportCallback getCallback() {
        return this.callback;
    }

    /**
     * The client info, callback and config are assigned before initialized is set, and the pending
     * queue is flushed only after that. This way the queued events see a complete state when they
     * reach dispatch.
     */
    public final void init(String configJson, ClientInfo clientInfo, ReportCallback reportCallback) {
        if (this.initialized.get()) {
            return;
        }
        try {
            new StringBuilder(OoO.oOoo0O00(new byte[]{}, 219)).append(sampleValue);
            Utils.logDebug();
            this.clientInfo = clientInfo;
            this.callback = reportCallback;
            this.config = parseConfig(configJson);
            this.initialized.set(true);
            flushPending();
        } catch (Throwable th) {
            initFailed.set(true);
            Utils.logError();
        }
    }

    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final void report(String scene, String page, String keyword) {
        try {
            // All three strings must be non-empty, or the report is ignored. While paused, events
            // are discarded rather than queued.
            if (!TextUtils.isEmpty(scene) && !TextUtils.isEmpty(page) && !TextUtils.isEmpty(keyword)) {
                if (this.paused.get()) {
                    Utils.logDebug();
                    return;
                }
                StrategyEvent withKeyword = StrategyEvent.create().withScene(scene).withPage(page).withKeyword(keyword);
                if (this.initialized.get()) {
                    dispatch(withKeyword);
                } else if (!initFailed.get()) {
                    Utils.logDebug();
                    addPending(withKeyword);
                }
            }
        } catch (Throwable th) {
            Utils.logError();
        }
    }

    private void addPending(StrategyEvent strategyEvent) {
        if (this.pendingEvents == null) {
            // The list is created lazily, so it stays null unless an event arrives before init.
            this.pendingEvents = new CopyOnWriteArrayList();
        }
        this.pendingEvents.add(strategyEvent);
    }

    public final long getReportInterval() {
        // Dereferences config, so this needs a successful init with parsable config JSON.
        return this.config.getIntervalTime();
    }

    public final void flushReports() {
        if (this.initialized.get() && this.config != null) {
            Utils.logDebug();
            // Flushes only after init has succeeded and a config was parsed. Before that, calls do
            // nothing.
            ActionCache.flushActions();
        }
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    private static boolean matchesScene(StrategyRule.TargetFilter targetFilter, String eventScene) {
        List<String> list = targetFilter.scenes;
        if (Utils.isEmpty(list)) {
            return true;
        }
        for (String scene : list) {
            // Scenes and pages match exactly through TextUtils.equals.
            if (TextUtils.equals(eventScene, scene)) {
                return true;
            }
        }
        return false;
    }

    public static final class SingletonHolder {
        private static final StrategyManager INSTANCE = new StrategyManager((byte) 0);

        public static StrategyManager get() {
            return INSTANCE;
        }
    }

    private static boolean matchesPage(StrategyRule.TargetFilter targetFilter, String eventPage) {
        List<String> list = targetFilter.pages;
        if (Utils.isEmpty(list)) {
            return true;
        }
        for (String page : list) {
            if (TextUtils.equals(eventPage, page)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesKeyword(StrategyRule.TargetFilter targetFilter, String eventKeyword) {
        List<String> list = targetFilter.keywords;
        if (Utils.isEmpty(list)) {
            return true;
        }
        for (String next : list) {
            // Keywords match by substring. A rule keyword "click" accepts the event keyword
            // "ad_click_btn". report has already ensured the event keyword is non-empty.
            if (eventKeyword.contains(next)) {
                return true;
            }
        }
        return false;
    }
}
