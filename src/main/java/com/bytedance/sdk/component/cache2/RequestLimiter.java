/*
 * Watches the outcomes of network requests for one numeric type, decides when to ask for a config
 * refresh, and rewrites request URLs to replacement hosts. The synchronized callbacks onResponse
 * and onRequestFailure update shared counters of failures, blocked statuses, distinct paths and
 * resolved IPs. When those counts reach limits taken from ConfigSettings, scheduleRefresh posts
 * message 10000 to a main-looper handler, which calls fetchConfig; fetchConfig throttles by
 * ttlSeconds before asking the CacheFactory object to refresh. init must run first, because it
 * sets the context, loader and cache store that every other path reads. rewriteUrl uses the
 * config's host mapping and skips replacement hosts whose counted failures reached 3.
 */
package com.bytedance.sdk.component.cache2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.app.crypto.strings.StringDecryptor;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.util.strings.builder.StringBuilders;
import app.crypto.Base64Decryptor;

public class RequestLimiter {
    private InitConfig2 strategy;
    private ConfigLoader configLoader;
    private AdConfigUpdater cacheStore;
    private boolean enabled;
    private Context context;
    /**
     * SystemClock.elapsedRealtime() of the last fetchConfig call that was not throttled; at 0, the
     * first call passes unless ttlSeconds*1000 exceeds the device uptime.
     */
    private long lastCheckTime = 0;

    private boolean initialized = false;
    private int configVersion = 0;
    /**
     * Persisted config timestamp; loadConfig overwrites it from prefs, and applyConfigResponse
     * only raises it when a header carries a strictly larger value.
     */
    private long configTime = 19700101000L;

    /**
     * Transport failures counted by onRequestFailure; the two maps beside it act as sets of the
     * distinct paths and IPs involved, because every value stored is 0.
     */
    private int failCount = 0;
    private HashMap<String, Integer> errorPaths = new HashMap<>();
    private HashMap<String, Integer> errorIps = new HashMap<>();

    /**
     * Bad-status responses counted by onResponse, with matching sets of distinct paths and IPs;
     * all six counters go back to empty only through resetCounters.
     */
    private int blockCount = 0;
    private HashMap<String, Integer> blockPaths = new HashMap<>();
    private HashMap<String, Integer> blockIps = new HashMap<>();
    /**
     * Set by init; while false, onResponse, onRequestFailure and applyConfigResponse return at
     * once, and init skips loading persisted state.
     */
    private boolean active = true;
    /**
     * Failure counts keyed by replacement host (a value of the host mapping), not by original
     * host; rewriteUrl stops using a replacement once its count reaches 3.
     */
    private Map<String, Integer> hostFailCounts = new HashMap<>();

    /**
     * Bound to the main looper, so fetchConfig always runs on the main thread, whichever thread
     * called scheduleRefresh.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Only message 10000 is handled; arg1 carries the force flag that scheduleRefresh
            // packed as 1 or 0.
            if (msg.what == 10000) {
                boolean forceUpdate = msg.arg1 != 0;
                dispatchRefresh(RequestLimiter.this, forceUpdate);
            }
        }
    };
    /**
     * Picks the prefs file name, the ConfigLoader and the CacheFactory product, so instances with
     * different types keep separate state.
     */
    private int type;

    private RequestLimiter() {}

    /**
     * Called after a success that follows any counted failure, and after a threshold triggers a
     * refresh, so the thresholds count problems since the last success or trigger; hostFailCounts
     * is left untouched.
     */
    private void resetCounters() {
        ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 153),
                StringDecryptor.decryptString(new byte[]{}, 238));

        failCount = 0;
        errorPaths.clear();
        errorIps.clear();

        blockCount = 0;
        blockPaths.clear();
        blockIps.clear();
    }

    /**
     * Restores version and time from the prefs file named by getPrefsName, falling back to 0 and
     * the same default as the field.
     */
    private void loadConfig() {
        final SharedPreferences sp = PluginDirs.getSharedPreferences(context, getPrefsName(), 0);
        configVersion = sp.getInt(StringDecryptor.decryptString(new byte[]{}, 101), 0);
        configTime = sp.getLong(StringDecryptor.decryptString(new byte[]{}, 250), 19700101000L);
    }

    /**
     * Entry point from the handler; forceUpdate bypasses the ttl throttle in fetchConfig.
     */
    public static void dispatchRefresh(final RequestLimiter limiter, final boolean forceUpdate) {
        limiter.fetchConfig(forceUpdate);
    }

    /**
     * Drops every host count, so all replacement hosts become usable again in rewriteUrl.
     */
    public void clearHostCounts() {
        hostFailCounts.clear();
    }

    public ConfigLoader getConfigLoader() {
        return configLoader;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public InitConfig2 getStrategy() {
        return strategy;
    }

    public AdConfigUpdater getCacheStore() {
        return cacheStore;
    }

    /**
     * Host mapping is the config's extras map from original host to replacement host; null when
     * there is no loader or no config yet.
     */
    public Map<String, String> getHostMapping() {
        final ConfigSettings config = getConfig();
        if (config != null) {
            return config.extras;
        }
        return null;
    }

    public ConfigSettings getConfig() {
        if (configLoader != null) {
            return configLoader.getConfig();
        }
        return null;
    }

    /**
     * Only hosts already tracked are set to 0; an untracked host is not added, and entries are
     * zeroed rather than removed.
     */
    private void resetHostCount(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (!hostFailCounts.containsKey(host)) {
            return;
        } else {
            hostFailCounts.put(host, 0);
        }
    }

    /**
     * Takes the original host, looks up its replacement and checks the replacement's count, e.g.
     * mapping a→b with b at 3 failures makes this return true for a.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> hosts = getHostMapping();
        if (hosts == null) {
            return false;
        }
        final String newHost = hosts.get(host);
        if (TextUtils.isEmpty(newHost)) {
            return false;
        }
        // 获取当前host的失败计数
        if (hostFailCounts.get(newHost) != null && hostFailCounts.get(newHost) >= 3) {
            ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 204),
                    StringDecryptor.decryptString(new byte[]{}, 57) + host);
            return true;
        }
        return false;
    }

    /**
     * Counts only hosts that appear as mapping values, so failures on unmapped hosts leave the map
     * unchanged; the first failure stores 1, later ones add 1.
     */
    private void incrementHostCount(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> hosts = getHostMapping();
        if (hosts == null) {
            return;
        }
        if (hosts.containsValue(host)) {
            int count = 1;
            if (hostFailCounts.get(host) == null) {
                hostFailCounts.put(host, count);
            } else {
                count = hostFailCounts.get(host);
                hostFailCounts.put(host, ++count);
            }
        }
    }

    /**
     * A fixed prefix followed by the type number, giving one prefs file per type.
     */
    public String getPrefsName() {
        return new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 177)).append(this.type).toString();
    }

    public void setEnabled(boolean newStatus) {
        this.enabled = newStatus;
    }

    public void setStrategy(InitConfig2 strategy) {
        this.strategy = strategy;
    }

    /**
     * Runs its body once; later calls are ignored even with a different context or status.
     */
    public synchronized void init(Context context, boolean newStatus) {
        if (!initialized) {
            this.context = context;
            this.active = newStatus;
            configLoader = new ConfigLoader(this.context, active, type);
            if (active) {
                loadConfig();
            }
            ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 235),
                    new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 68)).append(newStatus)
                    .append(StringDecryptor.decryptString(new byte[]{}, 88)).append(configVersion)
                    .append(StringDecryptor.decryptString(new byte[]{}, 230)).append(configTime).toString());

            // The cache store is created only after the loader, and only on the first init.
            cacheStore = CacheFactory.getInstance().create(type, this.context);

            initialized = true;
        }
    }

    /**
     * Returns at once when no config is loaded, so refresh requests made before a config exists
     * are lost rather than queued.
     */
    private void fetchConfig(boolean forceUpdate) {
        final ConfigSettings config = getConfig();
        if (config == null) {
            return;
        }
        ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 25),
                StringDecryptor.decryptString(new byte[]{}, 21) + forceUpdate);
        //多长时间请求一次配置
        long currentTime = SystemClock.elapsedRealtime();

        // Example: ttlSeconds 60, last check at 100000 ms, now 130000 ms: 100000+60000 > 130000,
        // so the call is skipped; a forced call never is.
        if (!forceUpdate) {
            if (lastCheckTime + (config.ttlSeconds * 1000L) > currentTime) {
                ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 68),
                        Base64Decryptor.decodeString(new byte[]{}, 234));
                return;
            }
        }
        // Stamped before the refresh starts, so a second non-forced call within the ttl window is
        // skipped even if this refresh fails.
        lastCheckTime = currentTime;

        CacheFactory.getInstance().create(type, context).scheduleRefresh();
    }

    /**
     * Returns the URL unchanged when it is empty, contains any of three excluded markers, cannot
     * be parsed, has neither accepted scheme, has an empty host, maps to a blocked replacement,
     * has no mapping, or maps to an empty host.
     */
    public String rewriteUrl(String url) {
        if (!TextUtils.isEmpty(url) && (!url.contains(Base64Decryptor.decodeString(new byte[]{}, 154))
                && !url.contains(Base64Decryptor.decodeString(new byte[]{}, 48))
                && !url.contains(StringDecryptor.decryptString(new byte[]{}, 28)))) {
            URL oldUrl;
            String oldScheme = null;
            String oldHost = null;
            try {
                oldUrl = new URL(url);
                oldScheme = oldUrl.getProtocol();
                oldHost = oldUrl.getHost();
            } catch (Throwable ignored) {
                // After a parse failure oldScheme stays null, so the empty-scheme check below
                // returns the URL as given.
                Logger2.logError(ignored);
            }
            if (!TextUtils.isEmpty(oldScheme)) {
                if (StringDecryptor.decryptString(new byte[]{}, 148).equals(oldScheme)
                        || StringDecryptor.decryptString(new byte[]{}, 249).equals(oldScheme)) {
                    if (!TextUtils.isEmpty(oldHost)) {
                        // Checked before the mapping lookup, so a replacement host with 3 or more
                        // failures is bypassed and the original host is used.
                        if (isHostBlocked(oldHost)) {
                            ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 183),
                                    Base64Decryptor.decodeString(new byte[]{}, 73) + oldHost);
                            return url;
                        }

                        Map<String, String> hosts = getHostMapping();
                        //判断是否存在需要域名替换的对象
                        if (hosts != null && hosts.containsKey(oldHost)) {
                            final String newHost = hosts.get(oldHost);
                            if (TextUtils.isEmpty(newHost)) {
                                return url;
                            }
                            ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 19),
                                    StringDecryptor.decryptString(new byte[]{}, 75) + url);
                            // Both prefixes are scheme, a fixed separator and a host; only the
                            // host part differs between them.
                            StringBuilder oldPrefixBuilder = new StringBuilder().append(oldScheme);
                            String oldUrl1 = StringBuilders.appendAndBuild(new byte[]{}, 33, oldPrefixBuilder, oldHost);
                            StringBuilder newPrefixBuilder = StringBuilders.newBuilder(oldScheme);
                            String newUrl = StringBuilders.appendAndBuild(new byte[]{}, 9, newPrefixBuilder, newHost);
                            // The startsWith guard makes sure only a leading prefix is replaced;
                            // replaceFirst reads its first argument as a regular expression, and
                            // the match at index 0 is the earliest one it finds.
                            if (url.startsWith(oldUrl1)) {
                                url = url.replaceFirst(oldUrl1, newUrl);
                            }
                            ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 24),
                                    Base64Decryptor.decodeString(new byte[]{}, 194) + url);
                        } else {
                            ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 142),
                                    StringDecryptor.decryptString(new byte[]{}, 45) + oldHost);
                        }
                    }
                }
            }
        }

        return (url);
    }

    /**
     * Only stores the type; init must still be called before any callback does work.
     */
    public RequestLimiter(int type) {
        this.type = type;
    }

    /**
     * Statuses outside 100–999 always count as listed; otherwise a status is listed when its
     * decimal text is a substring of config.endpoint, e.g. 404 with an endpoint string containing
     * "404". Listed statuses are not counted as blocked.
     */
    private boolean isStatusInList(int status) {
        if (status < 100 || status >= 1000) {
            return true;
        }
        final ConfigSettings config = getConfig();
        return config != null && !TextUtils.isEmpty(config.endpoint) && config.endpoint.contains(String.valueOf(status));
    }

    /**
     * Both callbacks are synchronized on this instance because they share all counter fields.
     */
    public synchronized void onResponse(Request2 request, Response response) {
        if (request == null || response == null) {
            return;
        }
        if (!active) {
            return;
        }

        // Skips events while the device reports no network, so offline periods do not add to the
        // counters.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        URL url = null;
        try {
            url = request.getUrl().toUrl();
        } catch (Exception ignored) {
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        // resolveIp performs a DNS lookup on the calling thread; an empty result ends processing
        // here.
        String ip = resolveIp(request);
        int status = response.getStatusCode();

        if (!StringDecryptor.decryptString(new byte[]{}, 195).equals(scheme)
                && !Base64Decryptor.decodeString(new byte[]{}, 236).equals(scheme)) {
            return;
        }

        if (TextUtils.isEmpty(ip)) {
            return;
        }
        ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 17),
                new StringBuilder(StringDecryptor.decryptString(new byte[]{}, 116)).append(scheme)
                .append(Base64Decryptor.decodeString(new byte[]{}, 111)).append(host)
                .append(Base64Decryptor.decodeString(new byte[]{}, 127)).append(ip)
                .append(Base64Decryptor.decodeString(new byte[]{}, 223)).append(status).toString());

        // Header-driven version updates only happen when the config sets allowReuse, and before
        // the status is examined.
        ConfigSettings config = getConfig();
        if (config != null && config.allowReuse) {
            applyConfigResponse(response, host);
        }

        if (config == null) {
            return;
        }
        ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 87),
                new StringBuilder(StringDecryptor.decryptString(new byte[]{}, 152)).append(scheme)
                .append(StringDecryptor.decryptString(new byte[]{}, 92)).append(host)
                .append(Base64Decryptor.decodeString(new byte[]{}, 121)).append(ip)
                .append(Base64Decryptor.decodeString(new byte[]{}, 66)).append(status)
                .append(Base64Decryptor.decodeString(new byte[]{}, 141)).append(failCount)
                .append(StringDecryptor.decryptString(new byte[]{}, 191)).append(errorPaths.size())
                .append(StringDecryptor.decryptString(new byte[]{}, 151)).append(errorIps.size())
                .append(Base64Decryptor.decodeString(new byte[]{}, 208)).append(blockCount)
                .append(StringDecryptor.decryptString(new byte[]{}, 41)).append(blockPaths.size())
                .append(StringDecryptor.decryptString(new byte[]{}, 149)).append(blockIps.size()).toString());

        // Non-positive status codes are ignored completely.
        if (status > 0) {
            //200--399
            if (isSuccessStatus(status)) {
                // A success clears all counters only when something was counted, and zeroes the
                // host's own failure count.
                if (failCount > 0 || blockCount > 0) {
                    resetCounters();
                }
                resetHostCount(host);
                return;
            } else {
                // Distinct paths and IPs grow only with new keys, e.g. maxSize 3, threadCount 2,
                // batchSize 1: bad statuses on /a, /b, /a from one IP give 3, 2 and 1, which
                // triggers a non-forced refresh and a reset.
                if (!isStatusInList(status)) {
                    blockCount++;
                    blockPaths.put(path, 0);
                    blockIps.put(ip, 0);

                    if (blockCount >= config.maxSize && blockPaths.size() >= config.threadCount && blockIps.size() >= config.batchSize) {
                        ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 15),
                                new StringBuilder(StringDecryptor.decryptString(new byte[]{}, 172)).append(scheme)
                                .append(StringDecryptor.decryptString(new byte[]{}, 8)).append(host)
                                .append(Base64Decryptor.decodeString(new byte[]{}, 118)).append(ip)
                                .append(Base64Decryptor.decodeString(new byte[]{}, 73)).append(status).toString());

                        scheduleRefresh(false, 0);
                        resetCounters();
                    }

                    // Runs whether or not the threshold fired, but never for listed statuses.
                    incrementHostCount(host);
                }
            }
        }
    }

    /**
     * Returns "" if the URL is missing or the lookup throws; InetAddress.getByName returns an IP
     * literal host without a network query.
     */
    private String resolveIp(Request2 request) {
        String ip = "";
        if (request != null && request.getUrl() != null && request.getUrl().toUrl() != null) {
            try {
                InetAddress address = InetAddress.getByName(request.getUrl().toUrl().getHost());
                ip = address.getHostAddress();
            } catch (Exception ignored) {
            }
        }
        return ip;
    }

    /**
     * Counts every exception for an accepted scheme, without any status filtering.
     */
    public synchronized void onRequestFailure(Request2 request, Exception exception) {
        if (request == null || request.getUrl() == null || exception == null) {
            return;
        }

        if (!active) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        URL url = null;
        try {
            url = request.getUrl().toUrl();
        } catch (Exception ignored) {
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        // Unlike onResponse, an empty resolved IP is not rejected here, so every failed lookup
        // adds the same empty key to errorIps.
        String ip = resolveIp(request);

        if (!StringDecryptor.decryptString(new byte[]{}, 245).equals(scheme)
                && !StringDecryptor.decryptString(new byte[]{}, 84).equals(scheme)) {
            return;
        }

        final ConfigSettings config = getConfig();
        if (config == null) {
            return;
        }
        ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 175),
                new StringBuilder(StringDecryptor.decryptString(new byte[]{}, 7)).append(scheme)
                .append(StringDecryptor.decryptString(new byte[]{}, 10)).append(host)
                .append(Base64Decryptor.decodeString(new byte[]{}, 145)).append(ip)
                .append(Base64Decryptor.decodeString(new byte[]{}, 231)).append(failCount)
                .append(Base64Decryptor.decodeString(new byte[]{}, 248)).append(errorPaths.size())
                .append(StringDecryptor.decryptString(new byte[]{}, 151)).append(errorIps.size())
                .append(Base64Decryptor.decodeString(new byte[]{}, 98)).append(blockCount)
                .append(StringDecryptor.decryptString(new byte[]{}, 209)).append(blockPaths.size())
                .append(Base64Decryptor.decodeString(new byte[]{}, 203)).append(blockIps.size()).toString());

        failCount++;
        errorPaths.put(path, 0);
        errorIps.put(ip, 0);

        // All three limits must be met together: total failures, distinct paths and distinct IPs,
        // each against its own config field.
        if (failCount >= config.minInterval && errorPaths.size() >= config.retryCount && errorIps.size() >= config.maxRetries) {
            ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 209),
                    new StringBuilder(StringDecryptor.decryptString(new byte[]{}, 23)).append(scheme)
                    .append(StringDecryptor.decryptString(new byte[]{}, 194)).append(host)
                    .append(StringDecryptor.decryptString(new byte[]{}, 102)).append(ip).toString());
            scheduleRefresh(false, 0);
            resetCounters();
        }
        // The host count grows on every counted failure, including the one that triggered a
        // refresh.
        incrementHostCount(host);
    }

    /**
     * Reads a version/time pair from one response header; the header must split into exactly two
     * parts.
     */
    private void applyConfigResponse(Response response, String host) {
        if (response == null) {
            return;
        }
        if (!active) {
            return;
        }
        String headerValue = response.getHeader(StringDecryptor.decryptString(new byte[]{}, 48), null);
        if (TextUtils.isEmpty(headerValue)) {
            ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 114),
                    StringDecryptor.decryptString(new byte[]{}, 130) + host);
            return;
        }
        String[] parts = headerValue.split(StringDecryptor.decryptString(new byte[]{}, 234));
        if (parts == null || parts.length != 2) {
            ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 114),
                    StringDecryptor.decryptString(new byte[]{}, 98) + host);
            return;
        }

        int newVersion = 0;
        long newTime = 0;

        // If parsing fails partway, the values parsed so far stay; with newTime left at 0, the
        // update is skipped whenever the stored configTime is 0 or more.
        try {
            newVersion = Integer.parseInt(parts[0]);
            newTime = Long.parseLong(parts[1]);

        } catch (Throwable ignored) {
            Logger2.logError(ignored);
            ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 14),
                    Base64Decryptor.decodeString(new byte[]{}, 86) + host);

        }
        String tag = Base64Decryptor.decodeString(new byte[]{}, 6);
        StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 33));
        builder.append(configVersion);
        builder.append(StringDecryptor.decryptString(new byte[]{}, 238));
        builder.append(configTime);
        StringBuilders.appendInt(new byte[]{}, 74, builder, newVersion);
        StringBuilders.appendLong(new byte[]{}, 239, builder, newTime);
        ConfigLog.log(tag, builder.append(StringDecryptor.decryptString(new byte[]{}, 149)).append(host).toString());

        // Only a strictly newer time is accepted, and the version is not compared, e.g. a header
        // time of 90 against a stored 100 is ignored even with a higher version.
        if (newTime <= configTime) {
            return;
        }

        // Memory is updated before the asynchronous prefs write, so later comparisons see the new
        // time at once.
        this.configVersion = newVersion;
        this.configTime = newTime;
        SharedPreferences sp = PluginDirs.getSharedPreferences(context, getPrefsName(), 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(Base64Decryptor.decodeString(new byte[]{}, 103), newVersion);
        editor.putLong(StringDecryptor.decryptString(new byte[]{}, 232), newTime);
        editor.apply();//保存到磁盘中
        // Version 10000 asks for a forced refresh after a random whole-second delay in [0,
        // expireSeconds), e.g. expireSeconds 30 gives 0–29000 ms; expireSeconds of 0 or less sends
        // it immediately.
        if (this.configVersion == 10000) {
            ConfigSettings config = getConfig();
            if (config == null) {
                return;
            }
            Random random = new Random(System.currentTimeMillis());
            int expireSeconds = config.expireSeconds;
            long delay = 0;
            if (expireSeconds > 0) {
                delay = random.nextInt(expireSeconds) * 1000L;
            }

            ConfigLog.log(StringDecryptor.decryptString(new byte[]{}, 222),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 45)).append(delay)
                    .append(Base64Decryptor.decodeString(new byte[]{}, 89)).append(host).toString());

            scheduleRefresh(true, delay);
        }
    }

    /**
     * Drops the request while any message 10000 is pending, so whichever of a forced or non-forced
     * refresh was queued first wins and the other's flag is lost.
     */
    private void scheduleRefresh(boolean force, long delayMillis) {
        if (handler.hasMessages(10000)) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 10000;
        msg.arg1 = force ? 1 : 0;
        // Even with no delay, the message is still handled later on the main looper, not inside
        // this call.
        if (delayMillis > 0) {
            handler.sendMessageDelayed(msg, delayMillis);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * Statuses 200 through 399 count as success, so redirects reset the counters too.
     */
    private boolean isSuccessStatus(int status) {
        return status >= 200 && status < 400;
    }
}
