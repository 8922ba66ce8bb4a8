/*
 * Finishes one matched route after its interceptors have run. The spec's required flag controls
 * both whether the tag is logged and whether the request is kept. A request that is not kept is
 * removed from GroupSession right after binding.
 */
package app.group.state;

import app.crypto.Base64Decryptor;
import app.router.runtime.FilterSpec;
import app.router.core.util.DebugLog;

/**
 * 执行一条匹配结果：
 * 1. 按需输出 requestTag
 * 2. 把 LoadRequest 与 RouteRequest 交给 ObserverBinder
 * 3. 根据配置结束请求或交给 DelayScheduler
 */
public final class RouteLaunchTask implements Runnable {
    public final FilterSpec filter;

    public final LoadRequest request;

    public final ObserverBinder callback;

    public final RouteRequest launcher;

    public final NavCallback finisher;

    public RouteLaunchTask(FilterSpec filter, LoadRequest request, ObserverBinder callback, RouteRequest launcher, NavCallback finisher) {
        this.filter = filter;
        this.request = request;
        this.callback = callback;
        this.launcher = launcher;
        this.finisher = finisher;
    }

    @Override
    public final void run() {
        FilterSpec filter = this.filter;
        LoadRequest request = this.request;
        ObserverBinder callback = this.callback;
        RouteRequest launcher = this.launcher;
        NavCallback finisher = this.finisher;
        // 输出 requestTag
        if (filter.required) {
            DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 2), request.requestTag);
        }

        // 把 LoadRequest 与 RouteRequest 交给 callback 绑定
        callback.bind(request, launcher);

        // Only a required spec with a non-null finisher is passed to DelayScheduler. For example,
        // required=true with finisher null still removes the request. The finisher is only checked
        // here, never called.
        if (!filter.required || finisher == null) {
            GroupSession.removeMember(request, Base64Decryptor.decodeString(new byte[]{}, 151));
        } else {
            DelayScheduler.schedule(request);
        }
    }
}
