/*
 * Builds a network client from timeout, retry, interceptor and tag settings, then sets up and
 * trims a cache for one module. The Builder collects the settings, and build() hands it to the
 * private constructor, which turns them into one RequestConfig. The four new... methods each wrap
 * that shared config in a fresh request object. init must run before refresh, because it stores
 * the module id that refresh uses to look up the cache in CacheFactory, and it passes that id to
 * the Monitor created when retrying is on.
 */
package com.bytedance.sdk.component.network;

import android.content.Context;
import android.os.Bundle;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache2.AdConfigUpdater;
import com.bytedance.sdk.component.cache2.CacheFactory;
import com.bytedance.sdk.component.cache2.InitConfig2;
import com.bytedance.sdk.component.cache2.Monitor;
import com.bytedance.sdk.component.fileCache.BytesRequest;
import com.bytedance.sdk.component.fileCache.FileDownloader;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.fileCache.HttpRequest;
import com.bytedance.sdk.component.net.impl.FailureReporter;
import com.bytedance.sdk.component.net.impl.RequestInterceptor;
import com.bytedance.sdk.component.net.request.Interceptor2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ComponentClient {
    /**
     * Set by init from the config; until then it holds 0, so cache lookups in refresh use module
     * 0.
     */
    private int moduleId;
    /**
     * Created only when retryOnConnectionFailure is true and null otherwise, which is why init
     * checks it before passing on the module id.
     */
    private Monitor monitor;
    /**
     * Built once in the constructor and shared by every request object the new... methods return.
     */
    private RequestConfig client;

    public HttpRequest newDownloader() {
        return new HttpRequest(client);
    }

    public GetRequest newFetcher() {
        return new GetRequest(client);
    }

    public FileDownloader newPreloader() {
        return new FileDownloader(client);
    }

    public BytesRequest newScheduler() {
        return new BytesRequest(client);
    }

    /**
     * Each timeout defaults to 10000 ms and retrying defaults to on; every setter returns the same
     * Builder so calls can be chained.
     */
    public static final class Builder {
        public boolean retryOnConnectionFailure = true;
        public final List<Interceptor2> interceptors = new ArrayList<>();

        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public int writeTimeout = 10000;
        private RequestInterceptor interceptor;
        private Set<String> tags;
        private Bundle extras;

        public Builder setWriteTimeout(long timeout, TimeUnit unit) {
            writeTimeout = validateTimeout(Base64Decryptor.decodeString(new byte[]{}, 207), timeout, unit);
            return this;
        }

        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            readTimeout = validateTimeout(StringDecoder.decryptString(new byte[]{}, 103), timeout, unit);
            return this;
        }


        public Builder setConnectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = validateTimeout(StringDecoder.decryptString(new byte[]{}, 155), timeout, unit);
            return this;
        }

        public Builder setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public Builder addInterceptor(Interceptor2 interceptor) {
            interceptors.add(interceptor);
            return this;
        }


        public Builder setTags(Set<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Turns a timeout into whole milliseconds for an int field, rejecting negative values and
         * a null unit. For example, 5 SECONDS gives 5000; 3,000,000 SECONDS gives 3,000,000,000
         * ms, which is above Integer.MAX_VALUE and throws; 500 MICROSECONDS gives 0 ms from a
         * non-zero value and also throws, so a small positive timeout never silently becomes 0.
         * The name is used only in the exception messages.
         */
        private static int validateTimeout(String name, long timeout, TimeUnit unit) {
            if (timeout < 0) throw new IllegalArgumentException(StringBuilderHelper.appendAndBuild(new byte[]{}, 138, StringBuilderHelper.newBuilder(name)));
            if (unit == null) throw new NullPointerException(StringDecoder.decryptString(new byte[]{}, 123));
            long millis = unit.toMillis(timeout);
            if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(StringBuilderHelper.appendTailAndBuild(new byte[]{}, 248, StringBuilderHelper.newBuilder(name)));
            if (millis == 0 && timeout > 0) throw new IllegalArgumentException(StringBuilderHelper.appendTailAndBuild(new byte[]{}, 72, StringBuilderHelper.newBuilder(name)));
            return (int) millis;
        }


        /**
         * Static accessors the ComponentClient constructor uses to read the private builder
         * fields.
         */
        public static RequestInterceptor getInterceptor(Builder builder) {
            return builder.interceptor;
        }

        public static Set getTags(Builder builder) {
            return builder.tags;
        }

        public static Bundle getExtras(Builder builder) {
            return builder.extras;
        }


        public ComponentClient build() {
            return new ComponentClient(this);
        }
    }

    /**
     * Throws IllegalArgumentException on a null context or config. The async flag and the config
     * are stored on the module's cache config before its init runs, and that init is told whether
     * this is the app's main process.
     */
    public void init(Context context, boolean serviceAsync, InitConfig2 initConfig2) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 26));
        }
        if (initConfig2 == null) {
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 239));
        }
        moduleId = initConfig2.getModuleId();
        if (monitor != null) {
            monitor.setModuleId(moduleId);
        }
        CacheFactory.getInstance().getConfig(moduleId).setServiceAsync(serviceAsync);
        CacheFactory.getInstance().getConfig(moduleId).setInitConfig(initConfig2);
        CacheFactory.getInstance().getConfig(moduleId).init(context, ProcessUtils.isMainProcess(context));
    }

    public RequestConfig getClient() {
        return client;
    }

    /**
     * validateTimeout has already converted the timeouts to milliseconds, so they are passed with
     * TimeUnit.MILLISECONDS.
     */
    private ComponentClient(Builder builder) {
        RequestConfig.ConfigBuilder clientBuilder = new RequestConfig.ConfigBuilder();
        clientBuilder = clientBuilder.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);

        // The Monitor is added before any of the caller's interceptors, so it comes first in
        // registration order.
        if (builder.retryOnConnectionFailure) {
            monitor = new Monitor();
            clientBuilder.addInterceptor(monitor);
        }

        if (builder.interceptors != null && builder.interceptors.size() > 0) {
            for (Interceptor2 interceptor : builder.interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }

        if (Builder.getExtras(builder) != null) {
            clientBuilder.setExtras(Builder.getExtras(builder));
        }

        // Tags are passed on even when null, unlike extras, which are only set when present.
        clientBuilder.setAllowedNames(Builder.getTags(builder));

        // When the builder holds no RequestInterceptor, a FailureReporter becomes the factory.
        if (Builder.getInterceptor(builder) == null) {
            clientBuilder.setFactory(new FailureReporter());
        } else {
            clientBuilder.setFactory(Builder.getInterceptor(builder));
        }


        client = clientBuilder.build();
    }

    /**
     * Enables AdConfigUpdater, then trims the module's disk and memory caches. Because && binds
     * tighter than ||, the first trim runs for a process whose name matches isBlacklisted, or for
     * a non-main process when the call comes from a network change. For example, a non-main
     * process that is not blacklisted and has becauseNetChange false trims nothing, while the main
     * process always reaches the final trim.
     */
    public void refresh(Context context, boolean becauseNetChange) {
        AdConfigUpdater.setEnabled(true);
        if (isBlacklisted(context) || !ProcessUtils.isMainProcess(context) && becauseNetChange) {
            CacheFactory.getInstance().getCache(moduleId, context).trimDisk();
            CacheFactory.getInstance().getCache(moduleId, context).trimMemory();
        }

        // only the main process goes on from here
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }

        CacheFactory.getInstance().getCache(moduleId, context).trimDisk();
        CacheFactory.getInstance().getCache(moduleId, context).trimMemory();
    }

    /**
     * Sets the log level of the Network component.
     */
    public static void setLogLevel() {
        // Always sets the DEFAULT level; the method takes no level argument.
        ConfigLog.setLevel(ConfigLog.Level2.DEFAULT);
    }

    /**
     * True when the current process name ends with either of two suffixes; a null name counts as
     * no match.
     */
    private static boolean isBlacklisted(Context context) {
        String sProcName = ProcessUtils.getProcessName(context);

        // matched by process name suffix
        if (sProcName != null) {
            if (sProcName.endsWith(Base64Decryptor.decodeString(new byte[]{}, 69)) ||
                    sProcName.endsWith(Base64Decryptor.decodeString(new byte[]{}, 176))) {
                return true;
            }
        }

        return false;
    }
}
