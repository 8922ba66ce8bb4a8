/*
 * Routes a bridge request to a handler registered under the request id, after checking that the
 * calling URL may use it. Synchronous Handler2 tasks answer immediately with JSON, while stream
 * handlers and async job factories return a pending DispatchResult, and async jobs report later
 * through the JsBridge executor. Each handler's argument type is read from its generic superclass
 * and filled by the JsonSerializer. runningJobs tracks started jobs so shutdown can cancel them.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.component.sdk.annotation.MainThread;
import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;

import org.json.JSONException;

public class RequestDispatcher implements CacheManager.Listener {

    private final DomainPolicy router;
    private final boolean debugEnabled;
    private final boolean offline;
    private final JsBridge executor;
    private final JsonSerializer settings;
    private final Cache2 cache;

    private final Map<String, Task> syncHandlers = new HashMap<>();
    private final Map<String, AsyncJob.JobFactory> asyncHandlers = new HashMap<>();
    private final List<ResourceInfo> failedRequests = new ArrayList<>();

    /**
     * Jobs started but not yet reported; their callbacks remove them, and shutdown cancels the
     * rest.
     */
    private final Set<AsyncJob> runningJobs = new HashSet<>();

    public RequestDispatcher(RequestBuilder builder, JsBridge executor, UrlMatcher store) {
        this.executor = executor;
        this.settings = builder.jsonSerializer;

        // The builder's blockedHosts set becomes the router's key whitelist, whose task names get
        // PUBLIC; the listener registration lasts until shutdown.
        this.router = new DomainPolicy(store, builder.allowedHosts, builder.blockedHosts);
        this.router.addListener(this);
        this.router.setInterceptor(builder.dataSource);

        this.cache = builder.logger;
        this.debugEnabled = builder.useCache;
        this.offline = builder.forceRefresh;
    }

    private MatchPolicy match(String url, Task base) {
        // Grants TRUSTED without the router, even for a URL with no host, which resolve would
        // refuse.
        if (offline) return MatchPolicy.TRUSTED;

        // debugEnabled is passed as useWhitelist, so the UrlMatcher store is consulted only when
        // it is true.
        return router.resolve(debugEnabled, url, base);
    }

    @MainThread
    public DispatchResult dispatch(ResourceInfo request, InvokeContext context) throws Exception {
        // Sync handlers are tried first; a registered task that is neither Handler2 nor
        // StreamHandler falls through to the factory lookup.
        Task task = syncHandlers.get(request.id);
        try {
            if (task != null) {
                MatchPolicy matchPolicy = match(context.url, task);
                context.policy = matchPolicy;
                if (matchPolicy == null) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, 3).concat(String.valueOf(request)));
                    throw new ErrorResult(-1);
                }

                if (task instanceof Handler2) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, 186).concat(String.valueOf(request)));
                    return invokeSync(request, (Handler2) task, context);
                }

                if (task instanceof StreamHandler) {
                    Logger2.info(Base64Decryptor.decode(new byte[]{}, 135).concat(String.valueOf(request)));
                    return openStream(request, (StreamHandler) task, matchPolicy);
                }
            }

            AsyncJob.JobFactory factory = asyncHandlers.get(request.id);
            if (factory != null) {
                // Each request gets a fresh job, named with the request id because the policy
                // checks compare task names.
                AsyncJob performer = factory.create();
                performer.setName(request.id);

                MatchPolicy matchPolicy = match(context.url, performer);
                context.policy = matchPolicy;
                if (matchPolicy == null) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, 78).concat(String.valueOf(request)));
                    performer.reset();
                    throw new ErrorResult(-1);
                }

                Logger2.info(StringDecoder.decode(new byte[]{}, 161).concat(String.valueOf(request)));
                return invokeAsync(request, performer, context);
            }
        } catch (UrlMatcher.CacheException e) {
            Logger2.warn(StringDecoder.decode(new byte[]{}, 147).concat(String.valueOf(request)), e);
            failedRequests.add(request);
            return new DispatchResult(false, DebugUtils.getTag());
        }

        Logger2.debug(new StringBuilder(Base64Decryptor.decode(new byte[]{}, 41)).append(request)
                .append(Base64Decryptor.decode(new byte[]{}, 199)).toString());
        // Null means neither a handler nor a factory is registered for the id.
        return null;
    }

    public void registerHandler(String method, Handler2<?, ?> handler) {
        handler.setName(method);
        // A second registration under the same method replaces the first.
        syncHandlers.put(method, handler);
        Logger2.info(Base64Decryptor.decode(new byte[]{}, 123).concat(String.valueOf(method)));
    }

    public void registerJobFactory(String method, AsyncJob.JobFactory factory) {
        asyncHandlers.put(method, factory);
        Logger2.info(Base64Decryptor.decode(new byte[]{}, 245).concat(String.valueOf(method)));
    }

    public void shutdown() {
        // cancel runs the job's abort and resets it, so a delivery arriving after shutdown is
        // rejected by ensureActive.
        for (AsyncJob running : runningJobs) {
            running.cancel();
        }
        runningJobs.clear();
        syncHandlers.clear();
        asyncHandlers.clear();

        router.removeListener(this);
    }

    @MainThread
    private DispatchResult invokeSync(ResourceInfo request, Handler2 handler, InvokeContext context) throws Exception {
        Object argument = parseArgument(request.type, handler);
        Object returnValue = handler.handle(argument, context);
        // success is true and data carries the handler's return value serialized to JSON and
        // formatted.
        return new DispatchResult(true, DebugUtils.formatMessage(settings.toJson(returnValue)));
    }

    @MainThread
    private DispatchResult invokeAsync(final ResourceInfo request, final AsyncJob job, InvokeContext context) throws Exception {
        // Added before start, so a job that delivers inside execute is removed by its callback
        // instead of staying in the set.
        runningJobs.add(job);
        Object argument = parseArgument(request.type, job);
        job.start(argument, context, new AsyncJob.ResultCallback() {
            @Override
            public void onSuccess(Object val) {
                if (executor == null) {
                    return;
                }
                // Success is also sent through sendError, carrying the formatted JSON of the
                // value.
                executor.sendError(DebugUtils.formatMessage(settings.toJson(val)), request);
                runningJobs.remove(job);
            }

            @Override
            public void onFailure(Throwable err) {
                if (executor == null) {
                    return;
                }
                executor.sendError(DebugUtils.formatError(err), request);
                runningJobs.remove(job);
            }
        });

        // success false tells the caller that the answer comes later through the executor.
        return new DispatchResult(false, DebugUtils.getTag());
    }

    @MainThread
    private DispatchResult openStream(final ResourceInfo request, final StreamHandler handler, MatchPolicy policy) throws Exception {
        new StreamTask(request.id, policy, new StreamTask.Callback() {

        });
        return new DispatchResult(false, DebugUtils.getTag());
    }

    private Object parseArgument(String request, Task task) throws JSONException {
        // The first type argument of the direct superclass is the argument type; for example, a
        // class extending Handler2<Foo, Bar> gets its payload parsed as Foo.
        Type typeParameter = getTypeArguments(task)[0];
        return settings.fromJson(request, typeParameter);
    }

    private static Type[] getTypeArguments(Object fromObj) {
        Type superClass = fromObj.getClass().getGenericSuperclass();
        if (superClass == null)
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 86));
        // The cast throws ClassCastException when the direct superclass isn't parameterized, such
        // as a handler whose direct superclass is a non-generic class.
        return ((ParameterizedType) superClass).getActualTypeArguments();
    }

    /**
     * Built only by the dispatcher: success true holds a final answer in data, and false holds
     * DebugUtils.getTag() for a pending or failed dispatch.
     */
    public static final class DispatchResult {
        public boolean success;
        public String data;

        private DispatchResult(boolean success, String data) {
            this.success = success;
            this.data = data;
        }
    }

}
