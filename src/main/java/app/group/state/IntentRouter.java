/*
 * Resolves one pending load request into route targets and hands each target to its interceptor
 * chain. URI query parameters are first copied into the request's extras. Then either an Intent
 * stored in the extras is resolved through the package manager, or the URI is matched against
 * RouteRegistry, reduced by type and checked again on scheme, host and path. Each accepted match
 * is stored under its LoadRequest in an insertion-ordered map, and all of them share one
 * RouteRequest. Each entry's interceptors are dispatched by priority, with RouteExecutor running
 * after them; when nothing matches, the member is removed from GroupSession.
 */
package app.group.state;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.router.runtime.FilterSpec;
import app.router.runtime.RouteRegistry;
import app.router.core.util.DebugLog;
import app.router.core.util.NavStrings;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * 入口 Action：负责「Intent/URI 解析 → 规则匹配 → 逐个分发匹配结果」。
 * <p>
 * 说明：支持intent和uri跳转
 */
public class IntentRouter implements LifecycleCallbacks.Action {
    /**
     * Supplies the request being routed as member and the callback that is passed to every
     * RouteRequest and RouteExecutor call.
     */
    public final MemberBinding binding;

    public IntentRouter(MemberBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onComplete() {
        // Stops at once when no request is bound, because every later step reads binding.member.
        Objects.requireNonNull(binding.member);
        // 取出请求及其 extras
        LoadRequest req = binding.member;
        Bundle extras = req.extras;

        // 原始 URI：可能为 null
        Uri uri = req.uri;

        // Map<String, String> 用于合并 query 参数，如果原始 URI 为空，则为一个空集合，保证 for 循环我们可以直接遍历
        Map<String, String> args = uri == null
                ? Collections.emptyMap()
                : new ArrayMap<>();

        // 仅当 uri 不为空时，把 query 参数拉进来，合并到 args
        if (uri != null) {
            // Android's getQueryParameter returns the first value for a key, so a repeated
            // parameter keeps only its first occurrence.
            for (String key : uri.getQueryParameterNames()) {
                args.put(key, uri.getQueryParameter(key));
            }
        }

        // 合并到 extras，同名时 queryParameter 覆盖 extras 中的值（本质就是将queryParameter参数转为extras传递，这样我们就可以从extras中取欲传递的参数）
        for (Map.Entry<String, String> arg : args.entrySet()) {
            // For example, extras holding id=5 and a URI ending in ?id=7 leave id as the string
            // "7".
            extras.putString(arg.getKey(), arg.getValue());
        }

        // 候选路由表
        Map<LoadRequest, FilterSpec> filters = new LinkedHashMap<>();
        // 先从 extras 里找 Intent，有intent的走 Intent 路由
        StateHolder holder = binding.member;
        // A value that is not an Intent, including a missing one, sends routing to the URI branch,
        // because instanceof is false for null.
        Parcelable intentData = holder.extras.getParcelable(StringDecoder.decryptString(new byte[]{}, 253));
        if (intentData instanceof Intent) {
            // 从 extras 中移除对应的键
            holder.extras.remove(Base64Decryptor.decodeString(new byte[]{}, 142));
            Intent intent = (Intent) intentData;

            // 记录原始 Intent 方便调试与日志
            DebugLog.logger.trace(Base64Decryptor.decodeString(new byte[]{}, 232), binding.member.requestTag, intent);

            // 使用系统解析 Intent，包括隐式 Intent，甚至跨应用的 Activity 也会被找到
            List<ResolveInfo> infos = binding.member.getContext()
                    .getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // An empty list means no activity can handle the Intent, so no spec is added and the
            // request ends in the no-match branch below.
            if (!infos.isEmpty()) {
                // 把第一个结果当作成功命中，构造一个只包含 type=1 主规则的 FilterSpec
                binding.member.matchIndex = 1;
                // The first ResolveInfo is used only for this log line; the FilterSpec stores the
                // original Intent, not the resolved component.
                DebugLog.logger.trace(Base64Decryptor.decodeString(new byte[]{}, 219), binding.member.requestTag, infos.get(0).activityInfo.name, binding.member.matchIndex);
                FilterSpec intentSpec = new FilterSpec(1);
                intentSpec.intent = intent;
                filters.put(binding.member, intentSpec);
            }
        } else {
            // 按 uri 匹配路由规则
            List<FilterSpec> matchedSpecs = new ArrayList<>();
            // The results are copied into a mutable list because matches on the alias path may be
            // appended next.
            List<FilterSpec> candidates = new ArrayList<>(RouteRegistry.matchRoutes(binding.member.uri));

            // 若 uri 以 extras 中给出的前缀开头，再按 path 额外查找一次，补充 type=1 的规则
            String alias = binding.member.extras.getString(Base64Decryptor.decodeString(new byte[]{}, 164));
            if (!NavStrings.isBlank(alias) && binding.member.uri.toString().startsWith(alias)) {
                for (FilterSpec filter : RouteRegistry.matchRoutes(Uri.parse(binding.member.uri.getPath()))) {
                    if (filter.type == 1) {
                        candidates.add(filter);
                    }
                }
            }
            // 按优先级排序
            Collections.sort(candidates, new MemberBinding.PriorityComparator());

            // type=1、2、3 各只保留排序后的第一个，重复的记录日志；type=4 全部收集
            SparseArray<FilterSpec> sorted = new SparseArray<>();
            // Because the list is already sorted, the first spec seen for each of types 1 to 3 has
            // the highest priority; slots 0, 1 and 2 hold them. Specs with any type other than 1
            // to 4 are dropped without a log.
            for (FilterSpec filter : candidates) {
                if (filter.type == 1) {
                    if (sorted.get(0) != null) {
                        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 111), filter.describe());
                        continue;
                    }
                    sorted.put(0, filter);
                } else if (filter.type == 2) {
                    if (sorted.get(1) != null) {
                        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 142), filter.describe());
                        continue;
                    }
                    sorted.put(1, filter);
                } else if (filter.type == 3) {
                    if (sorted.get(2) != null) {
                        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 13), filter.describe());
                        continue;
                    }
                    sorted.put(2, filter);
                } else if (filter.type == 4) {
                    matchedSpecs.add(filter);
                }
            }

            // 按 type=1、2、3 的顺序只取其中一个
            if (sorted.get(0) != null) {
                matchedSpecs.add(sorted.get(0));
            } else if (sorted.get(1) != null) {
                matchedSpecs.add(sorted.get(1));
            } else if (sorted.get(2) != null) {
                matchedSpecs.add(sorted.get(2));
            }

            // Counts only the specs that pass the check below and is given with the original tag
            // to build each copy's requestTag.
            int chosen = 0;
            for (FilterSpec filter : matchedSpecs) {
                LoadRequest matchedReq = binding.member;
                Uri resolvedUri = matchedReq.uri;
                Bundle params = matchedReq.extras;

                // 已命中的路由再过滤一遍，保证scheme，host，path完全正确
                boolean matched = filter.matches(0, filter.scheme, resolvedUri.getScheme(), params)
                        && filter.matches(1, filter.host, resolvedUri.getHost(), params)
                        && filter.matches(2, filter.path, resolvedUri.getPath(), params);
                // A spec that fails the scheme, host or path check is logged and skipped; the &&
                // chain stops at the first failed check.
                if (!matched) {
                    DebugLog.logger.warn(StringDecoder.decryptString(new byte[]{}, 197), filter.describe(), binding.member.uri);
                    continue;
                }
                // Taken from matchedSpecs before the check, so the count includes specs that fail
                // it. More than one entry occurs only when type-4 specs are present.
                boolean complineRouter = matchedSpecs.size() > 1;
                int type = filter.type;

                // 多个路由情况下，每个子路由都拷贝一份 LoadRequest
                matchedReq.matchIndex = complineRouter ? -1 : type;
                // With a single match, the original request is used as the key and its matchIndex
                // is the spec type. With several matches, the original gets -1 and each spec gets
                // its own copy carrying the type.
                LoadRequest finalRequest = matchedReq;
                if (complineRouter) {
                    String uriString = matchedReq.uri.toString();
                    LoadRequest copy = new LoadRequest(uriString == null ? Uri.EMPTY : Uri.parse(uriString));
                    // The copy's fields are set to the same extras Bundle, options, source, flags
                    // and attachment references, so a change to extras through one request is seen
                    // by all of them.
                    copy.extras = matchedReq.extras;
                    copy.options = matchedReq.options;
                    copy.source = matchedReq.source;
                    copy.flags = matchedReq.flags;
                    copy.attachment = matchedReq.attachment;
                    StringBuilder builder = new StringBuilder().append(matchedReq.requestTag);
                    copy.requestTag = StringBuilderHelper.appendAndBuild(new byte[]{}, 243, builder, chosen);
                    copy.matchIndex = type;
                    finalRequest = copy;
                }
                chosen++;

                DebugLog.logger.trace(StringDecoder.decryptString(new byte[]{}, 11), finalRequest.requestTag, filter.describe(), filter.type, filter.priority);
                // Map order follows matchedSpecs: the type-4 specs in priority order first, then
                // the one chosen type-1, type-2 or type-3 spec.
                filters.put(finalRequest, filter);
            }
        }

        // 有可能匹配不到任何一个路由
        if (filters.isEmpty()) {
            // 没有任何一个路由来处理此次请求，默认404错误
            DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 228));

            RouteRequest failureInfo = new RouteRequest(binding.member, Collections.singleton(binding.member), 0, binding.callback);
            failureInfo.defaultDelay = 404;
            // No route remains, so the member is removed from GroupSession and nothing is
            // dispatched.
            GroupSession.removeMember(binding.member, StringDecoder.decryptString(new byte[]{}, 70));
            return;
        }

        // 所有请求共享同一个 RouteRequest
        RouteRequest routeRequest = new RouteRequest(binding.member, filters.keySet(), filters.size(), binding.callback);
        // The logged number is the count of requests about to be dispatched.
        if (filters.size() > 1) {
            DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 100), filters.size());
        }
        boolean abortThis[] = new boolean[]{false};

        for (Map.Entry<LoadRequest, FilterSpec> entry : filters.entrySet()) {
            if (abortThis[0]) {
                GroupSession.removeMember(entry.getKey(), StringDecoder.decryptString(new byte[]{}, 100));
                continue;
            }

            LoadRequest request = entry.getKey();
            FilterSpec filter = entry.getValue();
            // Given to ActionQueueRunner.dispatch together with the interceptor queue; when run,
            // it calls RouteExecutor with this entry's request and spec, the shared RouteRequest
            // and the binding callback.
            LifecycleCallbacks.Action afterInterceptAction = new LifecycleCallbacks.Action() {
                @Override
                public void onComplete() {
                    Objects.requireNonNull(entry.getKey());
                    RouteExecutor.execute(entry.getKey(), entry.getValue(), routeRequest, binding.callback);
                    Objects.requireNonNull(entry.getKey());
                }
            };

            DebugLog.logger.trace(StringDecoder.decryptString(new byte[]{}, 126), request.requestTag);

            Map<?, ?> interceptors = ComponentRegistry.instances;
            // 把 FilterSpec 上所有拦截器别名转换成真正的 Class，去重后放入集合
            Set<Class> correctComponents = new ArraySet<>();
            // Interceptors come from classes named directly on the spec and from aliases looked up
            // in RouteRegistry.interceptors. The ArraySet keeps each class once, so a class named
            // both ways is queued once.
            if (filter.classes != null) {
                correctComponents.addAll(Arrays.asList(filter.classes));
            }
            if (filter.aliases != null) {
                for (String alias : filter.aliases) {
                    RouteRegistry.awaitInit();
                    FilterSpec filterSpec = RouteRegistry.interceptors.get(alias);
                    correctComponents.add(filterSpec != null ? filterSpec.component : null);
                }
            }
            // 按优先级排序
            PriorityQueue<ActionQueue> children = new PriorityQueue<>(5, new ComponentRegistry.PriorityComparator());
            // Each class is mapped to its ActionQueue from ComponentRegistry; the queue orders
            // them with ComponentRegistry.PriorityComparator, and the initial capacity of 5 only
            // sets the starting size.
            for (Class name : correctComponents) {
                children.add(ComponentRegistry.getInstance(name));
            }
            // Dispatch happens inside the loop, so each matched request gets its own interceptor
            // chain.
            ActionQueueRunner.dispatch(children, request, afterInterceptAction);
        }
    }
}
