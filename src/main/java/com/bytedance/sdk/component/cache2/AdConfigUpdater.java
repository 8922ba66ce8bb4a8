/*
 * Keeps one configuration's cached settings fresh by fetching JSON from the server URLs that the
 * CacheFactory limiter's strategy supplies. A refresh is rate-limited by stored timestamps, then
 * run on a small shared thread pool, where an AtomicBoolean allows only one fetch at a time.
 * doRefresh loads the cached state, marks the updater paused and tries the URLs in order, moving
 * to the next on any failure. The outcome is posted to a handler thread as message 101 for success
 * or 102 for failure, and handleMessage then clears both the paused and in-flight flags. Processes
 * other than the main one skip the network and ask the config loader to fetch, at most once an
 * hour.
 */
package com.bytedance.sdk.component.cache2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.bytedance.sdk.component.executor.FallbackThreadPool;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.looper.HandlerPool;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.ComponentClient;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
* 本地配置管理器
*/
public class AdConfigUpdater implements MessageHandler.MessageCallback {
    /**
     * Global switch read by triggerRefresh; while false, triggerRefresh does nothing. Changed only
     * through setEnabled.
     */
    private static boolean enabled = false;
    /**
     * Shared by all instances; built lazily by getExecutor or replaced through setExecutor.
     */
    private static ThreadPoolExecutor executor;

    private final Context context;         //当前上下文
    private final boolean primary;         // 是否是主进程
    /**
     * Only read by addCommonParams, where true adds one extra request parameter; the code shown
     * never sets it to true.
     */
    private volatile boolean dirty;
    /**
     * Cleared by the first refreshIfDue call. While it stays true, handleMessage calls refresh
     * again after each fetch result.
     */
    private boolean firstRun = true;
    /**
     * Set by doRefresh and cleared when 101 or 102 is handled; while true, refreshIfDue returns at
     * once, so no second refresh is scheduled during a fetch.
     */
    private boolean paused = false;
    /**
     * Milliseconds of the last successful fetch (stamped on 101), restored from preferences by
     * loadCachedState and also stamped by updateIfStale; every interval check is measured from it.
     */
    private long lastRequestTime = 0;
    /**
     * Stamped by the background task as soon as it sees a network, before the request starts;
     * refreshIfDue uses it as a 2-minute guard against repeated scheduling.
     */
    private long lastSuccessTime = 0;
    private int configId;
    /**
     * In-flight guard: set true by compareAndSet in the scheduled task, and reset to false in
     * handleMessage or when starting the request chain throws.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Makes the body of loadCachedState run only once; while false, refreshIfDue also ignores the
     * 2-minute guard.
     */
    private volatile boolean initialized = false;                          //本地配置是否平初始化
    private ComponentClient httpClient;
    /**
     * Handler thread taken from HandlerPool with this object as its callback; it receives the
     * 101/102 result messages.
     */
    public final MessageHandler handler = HandlerPool.getInstance().obtainThread(this, Base64Decryptor.decodeString(new byte[]{}, 31));


    public AdConfigUpdater(Context context, int configId) {
        dirty = false;
        this.context = context;                                            //上下文
        // Computed once here; it decides between the network path and the config-loader path for
        // the whole lifetime of the instance.
        primary = ProcessUtils.isMainProcess(context);                  //是否是主进程
        this.configId = configId;
    }


    /**
     * With no URLs it posts 102 straight away, so the paused and requesting flags are still reset;
     * otherwise it starts the URL chain at index 0.
     */
    private boolean requestFirst() {
        String[] configUrls = getUrls();
        if (configUrls == null || configUrls.length == 0) {
            sendMessage(102);
            return false;
        }
        requestUrl(0);
        return false;
    }

    /**
     * Example: a forced call uses a 360000 ms (6 minute) interval, so with the last request 10
     * minutes ago 600000 > 360000 passes; it also needs the last scheduling to be over 120000 ms
     * old, or the cache not yet loaded.
     */
    private void refreshIfDue(boolean forced) {
        if (paused) {
            return;
        }

        // Zeroing both timestamps on the first call makes now minus 0 exceed any interval, so the
        // first call schedules a refresh unless paused.
        if (firstRun) {
            firstRun = false;                                           //第一次请求
            lastRequestTime = 0;
            lastSuccessTime = 0;
        }

        long updateInterval;
        if (forced) {
            updateInterval = 360000;                                 //判断是否需要强制更新
        } else {
            updateInterval = 43200000;  // 12 hours
        }

        long now = System.currentTimeMillis();
        if (now - lastRequestTime > updateInterval) {
            // 避免短时间内多次请求
            if (now - lastSuccessTime > 120000 || !initialized){
                scheduleRefresh();
            }
        }
    }

    /**
     * Static bridges like this one let the anonymous Runnable and callback classes reach private
     * state.
     */
    public static AtomicBoolean getRequesting(AdConfigUpdater tCommonConfigUpdater) {
        return tCommonConfigUpdater.requesting;
    }

    /**
     * 配置更新使用的线程池
     */
    public static ThreadPoolExecutor getExecutor() {
        // Checked again under the class lock, so callers racing on first use still end up sharing
        // one pool.
        if (executor == null) {
            synchronized (AdConfigUpdater.class) {
                if (executor == null) {
                    // Two threads with an unbounded queue: extra tasks wait in line instead of
                    // being rejected.
                    executor = new FallbackThreadPool(2, 2, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()
                            , new NamedThreadFactory(Base64Decryptor.decodeString(new byte[]{}, 158)));
                    // With this, even the two core threads end after 20 seconds idle, so an idle
                    // pool holds no threads.
                    executor.allowCoreThreadTimeOut(true);                     //如果这里设置为true，则超过了空闲时间后需要回收
                }
            }
        }
        return executor;
    }


    /**
     * 请求获取客户端
     */
    private ComponentClient getHttpClient() {
        // Built on first use and kept for this updater, with 10-second connect, read and write
        // timeouts.
        if (httpClient == null) {
            httpClient = new ComponentClient.Builder()
                    .setConnectTimeout(10, TimeUnit.SECONDS).setReadTimeout(10, TimeUnit.SECONDS)           //响应超时
                    .setWriteTimeout(10, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }


    public static long setLastSuccessTime(AdConfigUpdater tCommonConfigUpdater, long currentTimeMillis) {
        tCommonConfigUpdater.lastSuccessTime = currentTimeMillis;
        return currentTimeMillis;
    }


    public void onResume() {
        // Returns on the main looper thread, so reading preferences or fetching config happens
        // only from other threads; every error below is swallowed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
           return;
        }
        try {
            if (primary) {                  //主进程加载本地缓存
                loadCachedState();
            } else {
                updateIfStale();
            }
        } catch (Throwable th) {
        }

    }

    public Context getContext() {
        return context;
    }
    /**
     * 这里主要目的是是实现异步调用，这样子就能避免线程的阻塞
     */
    public boolean scheduleRefresh() {
        // Logs the current in-flight state before queuing the task.
        ConfigLog.log(StringDecoder.decryptString(new byte[]{}, 50), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 94)).append(requesting.get()).toString());
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Without a network the task ends without posting any message, so no flag changes
                // and nothing is retried here.
                boolean networkAvailable = NetworkUtils.isNetworkAvailable(contextOf(AdConfigUpdater.this));
                if (networkAvailable) {
                    // Stamped before the compare-and-set, so even a losing attempt moves the
                    // 2-minute window forward.
                    setLastSuccessTime(AdConfigUpdater.this, System.currentTimeMillis());
                    // Only one fetch runs at a time; a caller that loses the compare-and-set logs
                    // and quits.
                    if (!getRequesting(AdConfigUpdater.this).compareAndSet(false, true)) {         //比较并且设置当请求
                        ConfigLog.log(StringDecoder.decryptString(new byte[]{}, 193), StringDecoder.decryptString(new byte[]{}, 16));
                        return;
                    }
                    doRefresh(networkAvailable);
                }
            }
        });
        // Returns true once the task is queued, whatever the task later does.
        return true;
    }


    /**
     * Never returns null: an empty array means no strategy or no URLs. requestUrl calls it again
     * at every step, so the list is re-read for each attempt.
     */
    public String[] getUrls() {
        String[] urls;
        if (CacheFactory.getInstance().getLimiter(configId).getStrategy() != null) {
            urls = CacheFactory.getInstance().getLimiter(configId).getStrategy().getUrls();
        } else {
            urls = null;
        }
        if (urls == null || urls.length <= 0) {
            return new String[0];
        }
        return urls;
    }

    private void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public static void sendMessageFor(AdConfigUpdater tCommonConfigUpdater, int what) {
        tCommonConfigUpdater.sendMessage(what);
    }

    public static Context contextOf(AdConfigUpdater tCommonConfigUpdater) {
        return tCommonConfigUpdater.context;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    /**
     * The main process forces a refresh with the 6-minute interval; in other processes refresh
     * reaches refreshIfNeeded, which queues updateIfStale only if no request time is known yet.
     */
    public static void triggerRefresh(Context context, int configId) {
        if (!enabled) {
            return;
        }
        AdConfigUpdater updater = CacheFactory.getInstance().getUpdater(configId, context);
        if (updater != null) {
            if (ProcessUtils.isMainProcess(context)) {
                updater.refreshIfNeeded(true);          //主进程执行更新
            } else {
                updater.refresh();
            }
        }
    }

    /**
     * Runs on a pool thread after winning the compare-and-set. Loading the cache first restores
     * lastRequestTime, and paused is set before the request so refreshIfDue ignores calls until
     * 101 or 102 arrives.
     */
    public void doRefresh(boolean networkAvailable) {

        ConfigLog.log(StringDecoder.decryptString(new byte[]{}, 20), Base64Decryptor.decodeString(new byte[]{}, 93));
        loadCachedState();

        paused = true;
        // Posting 102 here resets the flags; scheduleRefresh only calls this method with true.
        if (!networkAvailable) {
            handler.sendEmptyMessage(102);
            return;
        }
        try {
            requestFirst();
        } catch (Exception unused) {
            // No message will follow when starting the chain throws, so the in-flight guard is
            // released here directly.
            requesting.set(false);
        }
    }


    /**
     * 如何更新 更新缓存
     */
    public synchronized void updateIfStale() {
        // Hourly limit (3600000 ms). The stamp is taken before fetching, so a failed fetch still
        // waits an hour; exceptions are ignored.
        if (System.currentTimeMillis() - lastRequestTime > 3600000) {
            lastRequestTime = System.currentTimeMillis();
            try {
                if (CacheFactory.getInstance().getLimiter(configId).getConfigLoader() != null) {
                    CacheFactory.getInstance().getLimiter(configId).getConfigLoader().fetchConfig();               //需要更新配置
                }
            } catch (Exception e) {

            }
        }
    }

    public void refresh() {
        refreshIfNeeded(false);
    }

    public synchronized void refreshIfNeeded(boolean forced) {
        if (primary){
            refreshIfDue(forced);           //主进程通知更新配置
        } else {
            // A value of zero or less means nothing was restored or stamped yet, so the pool runs
            // updateIfStale at most once from here.
            if (lastRequestTime <= 0 ) {
                try {
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            updateIfStale();
                        }
                    });
                } catch (Throwable th) {
                }
            }
        }

    }

    /**
     * Body runs once per instance, under the same lock as the other synchronized methods: it
     * restores the last request time from preferences, then asks the config loader to load its
     * cached copy.
     */
    public synchronized void loadCachedState() {
        if (!initialized) {
            initialized = true;
            SharedPreferences prefs = PluginDirs.getPrefs(context, Base64Decryptor.decodeString(new byte[]{}, 147), 0);
            long j = prefs.getLong(Base64Decryptor.decodeString(new byte[]{}, 7), 0);
            long currentTimeMillis = System.currentTimeMillis();
            // A stored time in the future (clock moved back) is clamped to now; otherwise now
            // minus it would stay negative and block every interval check.
            if (j > currentTimeMillis) {
                j = currentTimeMillis;          //这里时间设置有问题
            }
            lastRequestTime = j;
            try {
                if (CacheFactory.getInstance().getLimiter(configId).getConfigLoader() != null){
                    CacheFactory.getInstance().getLimiter(configId).getConfigLoader().loadCachedConfig();                     //加载缓存
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void handleMessage(Message message) {
        // Runs on the handler thread. Only 101 stamps lastRequestTime; both cases clear paused and
        // release the in-flight guard.
        switch (message.what) {
            case 101:
                paused = false;
                lastRequestTime = System.currentTimeMillis();
                ConfigLog.log(StringDecoder.decryptString(new byte[]{}, 117), Base64Decryptor.decodeString(new byte[]{}, 236));
                if (firstRun) {
                    refresh();
                }
                requesting.set(false);
                break;
            case 102:
                paused = false;
                if (firstRun) {
                    refresh();
                }
                ConfigLog.log(Base64Decryptor.decodeString(new byte[]{}, 64), StringDecoder.decryptString(new byte[]{}, 239));
                requesting.set(false);
                break;
        }
    }

    /**
     * A String is parsed and its status field must equal the expected constant; a JSONObject is
     * taken as is, because requestUrl checks its status before passing it in. Other types, empty
     * strings or a wrong status return false. A missing nested object makes getJSONObject throw to
     * the caller.
     */
    private boolean parseResponse(Object obj) throws Exception {
        JSONObject jsonObject = null;
        if (obj instanceof String) {
            String str = (String) obj;
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            JSONObject json = new JSONObject(str);
            String string = json.getString(StringDecoder.decryptString(new byte[]{}, 40));
            if (!Base64Decryptor.decodeString(new byte[]{}, 36).equals(string)) {
                return false;
            }
            jsonObject = json;
        } else if (obj instanceof JSONObject) {
            jsonObject = (JSONObject) obj;
        }

        if (jsonObject == null) {
            return false;
        }
        JSONObject jSONObject = jsonObject.getJSONObject(StringDecoder.decryptString(new byte[]{}, 59));
        synchronized (this) {
            // Saves the current time to preferences before handing the nested object to the config
            // loader.
            SharedPreferences.Editor edit = PluginDirs.getPrefs(context, StringDecoder.decryptString(new byte[]{}, 165), 0).edit();
            edit.putLong(StringDecoder.decryptString(new byte[]{}, 7), System.currentTimeMillis());
            edit.apply();
        }
        if (CacheFactory.getInstance().getLimiter(configId).getConfigLoader() != null) {
            CacheFactory.getInstance().getLimiter(configId).getConfigLoader().updateConfig(jSONObject);
        }
        return true;
    }


    /**
     * 依次请求配置地址，失败时尝试下一个
     */
    private void requestUrl(final int index) {
        String[] urls = getUrls();
        if (urls == null || urls.length <= index) {
            sendMessage(102);           //发生错误
            return;
        }

        final String url = urls[index];
        if (TextUtils.isEmpty(url)) {
            sendMessage(102);           //发生错误
            return;
        }


        try {
            String encodeUrl = encodeUrl(url);
            // An empty encoded URL is treated like any other failure and ends the chain with 102.
            if (TextUtils.isEmpty(encodeUrl)) {
                //当编码的url为空时,
                sendMessage(102);           //发生错误
            } else {                                             //进行请求  Fetcher 表示一个获取器
                GetRequest newFetcher = getHttpClient().newFetcher();
                newFetcher.setUrl(encodeUrl);
                addCommonParams(newFetcher);
                newFetcher.enqueue(new DownloadCallback() {
                    @Override
                    public void onSuccess(BaseRequest result, AdRequestInfo response) {
                        // A failed response, an unparseable body or a wrong status field each move
                        // on to the next URL instead of ending the chain.
                        if (response == null || !response.isSuccess()) {
                            requestUrlFor(AdConfigUpdater.this, index + 1);
                            return;
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getBody());
                        } catch (Exception e) {
                        }
                        if (jsonObject == null) {
                            requestUrlFor(AdConfigUpdater.this, index + 1);
                            return;
                        }
                        String string = null;
                        try {
                            string = jsonObject.getString(Base64Decryptor.decodeString(new byte[]{}, 201));
                        } catch (Exception e2) {
                        }

                        if (!Base64Decryptor.decodeString(new byte[]{}, 54).equals(string)) {
                            requestUrlFor(AdConfigUpdater.this, index + 1);
                            return;
                        }

                        try {
                            // The parsed object goes in as a JSONObject, so parseResponse skips
                            // its own string status check; false or an exception also moves to the
                            // next URL.
                            if (handleResponse(AdConfigUpdater.this, jsonObject)) {
                                sendMessageFor(AdConfigUpdater.this, 101);
                            } else {
                                requestUrlFor(AdConfigUpdater.this, index + 1);
                            }
                        } catch (Exception exc) {
                            requestUrlFor(AdConfigUpdater.this, index + 1);
                        }
                    }
                    @Override
                    public void onFailure(BaseRequest result, IOException e1) {
                        requestUrlFor(AdConfigUpdater.this, index + 1);
                    }
                });
            }
        } catch (Throwable th) {
            // Errors while building or queuing the request are only logged.
            ConfigLog.log(StringDecoder.decryptString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 110) + th);
        }
    }

    public static void requestUrlFor(AdConfigUpdater tCommonConfigUpdater, int i) {
        tCommonConfigUpdater.requestUrl(i);
    }

    public static boolean handleResponse(AdConfigUpdater tCommonConfigUpdater, Object obj) throws Exception {
        return tCommonConfigUpdater.parseResponse(obj);
    }


    /**
     * 编码的url
     */

    private String encodeUrl(String str) {
        // Returns null for empty input, which the caller treats as failure.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.append(new byte[]{}, 237, sb, str);
        return StringBuilderHelper.buildString(new byte[]{}, 71, sb);
    }

    /**
     * 添加相关的参数
     */
    private void addCommonParams(GetRequest fetcher) {
        // Latitude and longitude are added only when both are present, with the locality as an
        // optional extra. The strategy is looked up again for each group of parameters.
        if (fetcher == null) {
            return;
        }
        Address location = null;
        if (CacheFactory.getInstance().getLimiter(configId).getStrategy() != null) {
            location = CacheFactory.getInstance().getLimiter(configId).getStrategy().getLocation(context);
        }

        if (location != null && location.hasLatitude() && location.hasLongitude()) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            fetcher.putParam(  Base64Decryptor.decodeString(new byte[]{}, 149), "" + latitude);
            fetcher.putParam( Base64Decryptor.decodeString(new byte[]{}, 22), "" + longitude);
            String locality = location.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                fetcher.putParam(Base64Decryptor.decodeString(new byte[]{}, 106),locality);
            }
        }

        if (dirty) {
            fetcher.putParam(StringDecoder.decryptString(new byte[]{}, 34), Base64Decryptor.decodeString(new byte[]{}, 255));
        }
        try {
            // The first entry of SUPPORTED_ABIS is the device's preferred ABI; any error here is
            // logged and the parameter is left out.
            String cpu_abi = Build.SUPPORTED_ABIS[0];
            fetcher.putParam(StringDecoder.decryptString(new byte[]{}, 217), cpu_abi);
        } catch (Throwable e) {
            Logger2.logError(e);
        }

        // The platform, device, app version, SDK version and carrier values are sent only when a
        // strategy exists.
        if (CacheFactory.getInstance().getLimiter(configId).getStrategy()!= null) {
            fetcher.putParam(StringDecoder.decryptString(new byte[]{}, 134), "" + CacheFactory.getInstance().getLimiter(configId).getStrategy().getPlatformId());
            fetcher.putParam( Base64Decryptor.decodeString(new byte[]{}, 129), CacheFactory.getInstance().getLimiter(configId).getStrategy().getDeviceId());
            fetcher.putParam(StringDecoder.decryptString(new byte[]{}, 85), CacheFactory.getInstance().getLimiter(configId).getStrategy().getAppVersion());
            fetcher.putParam(StringDecoder.decryptString(new byte[]{}, 77), "" + CacheFactory.getInstance().getLimiter(configId).getStrategy().getSdkVersion());
            fetcher.putParam(StringDecoder.decryptString(new byte[]{}, 90), CacheFactory.getInstance().getLimiter(configId).getStrategy().getCarrier());
        }
    }

    /**
     * Replaces the shared pool for every instance; once it is set, getExecutor returns it instead
     * of building its own, and after setting null the next call builds a new default pool.
     */
    public static void setExecutor(ThreadPoolExecutor retryThreadPool) {
        executor = retryThreadPool;
    }
}
