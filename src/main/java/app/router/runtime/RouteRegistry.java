/*
 * Holds process-wide route, interceptor and service tables and fills them once per module name, on
 * the calling thread or a new one. loadModule runs three fixed loaders for one decoded module
 * name, and for other names builds loader class names reflectively. Only that first branch sets
 * the initialized flag and opens the latch. matchRoutes blocks in awaitInit until the latch opens,
 * then gathers the spec stored under the URI's exact key plus every pattern spec whose scheme,
 * host and path regexes all match.
 */
package app.router.runtime;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.strings.codec.runtime.StringDecoder;
import com.didi.drouter.loader.host.InterceptorLoader;
import com.didi.drouter.loader.host.RouterLoader;
import com.didi.drouter.loader.host.ServiceLoader;

import com.app.crypto.strings.StringDecryptor;
import app.router.core.util.DebugLog;
import app.router.core.util.Instantiator;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

public class RouteRegistry {

    /**
     * Values are read two ways: a FilterSpec under an exact URI key, or a nested map of pattern
     * specs under one decoded key.
     */
    public static final Map<String, Object> routes = new ConcurrentHashMap<>();
    public static final Map<Object, FilterSpec> interceptors = new ConcurrentHashMap<>();
    public static final Map<Class<?>, Set<FilterSpec>> services = new ConcurrentHashMap<>();
    public static final Set<String> initializedModules = new CopyOnWriteArraySet<>();
    public static volatile boolean initialized = false;
    public static final CountDownLatch initLatch = new CountDownLatch(1);

    static {
        StringDecoder.decode(new byte[]{}, 41);
        StringDecoder.decode(new byte[]{}, 61);
    }

    public static void loadModule(String moduleName) {
        long startTime = System.currentTimeMillis();
        boolean hasLoader = false;
        // If a loader class is missing, hasLoader stays false, yet initialization is still marked
        // done, so threads waiting in awaitInit are released either way.
        if (StringDecoder.decode(new byte[]{}, 109).equals(moduleName)) {
            try {
                new RouterLoader().load(routes);
                new InterceptorLoader().load(interceptors);
                new ServiceLoader().load(services);
                hasLoader = true;
            } catch (NoClassDefFoundError ignored) {
            }
            initialized = true;
            initLatch.countDown();
        } else {
            Pair<String, Map<?, ?>>[] pairs = new Pair[]{};
            for (int i = 0; i < 3; i++) {
                Pair<String, Map<?, ?>> pair = pairs[i];
                try {
                    // The format string receives moduleName and pair.first to name a RouteLoader
                    // subclass. A ClassNotFoundException ends the loop and reports that no loader
                    // ran.
                    RouteLoader loader = (RouteLoader) Instantiator.instantiate(Class.forName(String.format(StringDecryptor.decrypt(new byte[]{}, 8), moduleName, pair.first)));
                    loader.load(pair.second);
                } catch (ClassNotFoundException e) {
                    hasLoader = false;
                    break;
                }
                hasLoader = true;
            }
        }
        // The warning fires only when no loader ran, but the elapsed time is logged on every call.
        if (!hasLoader) {
            DebugLog.logger.warn(StringDecoder.decode(new byte[]{}, 199), moduleName);
        }
        DebugLog.logger.timing(StringDecoder.decode(new byte[]{}, 233), System.currentTimeMillis() - startTime);
    }

    public static void awaitInit() {
        // The volatile flag lets callers skip the latch once it is set. Otherwise a synchronous
        // init is requested and the call waits. If another thread already registered that name,
        // initModule returns at once and the wait lasts until that thread's load counts down. An
        // interrupt only prints the trace and returns, possibly before loading has finished.
        if (!initialized) {
            initModule(StringDecoder.decode(new byte[]{}, 19), false);
            try {
                initLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void initModule(final String moduleName, boolean async) {
        // The unsynchronized check is a fast path, and the recheck under the class lock ensures
        // each name is added and loaded at most once. Because the name is added before loading, a
        // failed load is never retried.
        if (!initializedModules.contains(moduleName)) {
            synchronized (RouteRegistry.class) {
                if (!initializedModules.contains(moduleName)) {
                    initializedModules.add(moduleName);
                    if (!async) {
                        Log.d(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 113));
                        loadModule(moduleName);
                    } else {
                        new Thread(StringDecryptor.decrypt(new byte[]{}, 216)) {
                            @Override
                            public void run() {
                                Log.d(StringDecryptor.decrypt(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 73));
                                loadModule(moduleName);
                            }
                        }.start();
                    }
                }
            }
        }
    }

    @NonNull
    public static Set<FilterSpec> matchRoutes(@NonNull Uri uri) {
        awaitInit();
        Set<FilterSpec> set = new ArraySet<>();

        // The exact key joins scheme, host and path, with null parts turned into empty strings,
        // using decoded separators. A null uri uses a decoded fallback key instead.
        Object regex = routes.get(uri == null ? StringDecryptor.decrypt(new byte[]{}, 149) : (uri.getScheme() == null ? "" : uri.getScheme()) + StringDecoder.decode(new byte[]{}, 29) + (uri.getHost() == null ? "" : uri.getHost()) + StringDecryptor.decrypt(new byte[]{}, 176) + (uri.getPath() == null ? "" : uri.getPath()));
        if (regex instanceof FilterSpec) {
            set.add((FilterSpec) regex);
        }

        Map<String, FilterSpec> regexMap = (Map)routes.get(StringDecryptor.decrypt(new byte[]{}, 164));
        if (regexMap != null) {
            boolean matched;
            String scheme;
            String host;
            String path;
            String schemeRegex;
            for (FilterSpec spec : regexMap.values()) {
                Objects.requireNonNull(spec);
                scheme = uri.getScheme() == null ? "" : uri.getScheme();
                host = uri.getHost() == null ? "" : uri.getHost();
                path = uri.getPath() == null ? "" : uri.getPath();

                // Indices 0, 1 and 2 select scheme, host and path. A part that passes hasPattern
                // has its wildcards replaced by a decoded regex fragment; any other part is used
                // as a regex unchanged.
                schemeRegex = spec.hasPattern(0, spec.scheme) ? spec.scheme.replaceAll(FilterSpec.WILDCARD, StringDecryptor.decrypt(new byte[]{}, 165)) : spec.scheme;
                String hostRegex = spec.hasPattern(1, spec.host) ? spec.host.replaceAll(FilterSpec.WILDCARD, StringDecoder.decode(new byte[]{}, 116)) : spec.host;
                String pathRegex = spec.hasPattern(2, spec.path) ? spec.path.replaceAll(FilterSpec.WILDCARD, StringDecryptor.decrypt(new byte[]{}, 135)) : spec.path;
                // String.matches must cover the whole string, and the && chain stops at the first
                // part that fails. A spec found both exactly and by pattern is added to the set
                // only once.
                matched = scheme.matches(schemeRegex) && host.matches(hostRegex) && path.matches(pathRegex);
                if (matched) {
                    set.add(spec);
                }
            }
        }
        // Returns an empty set, not null, when nothing matches.
        return set;
    }
}
