/*
 * Keeps a caller blocklist loaded once from app config and answers whether a given Context should
 * be treated as blocked. loadConfig schedules a background task that installs a new BlockConfig in
 * the shared static field and then parses config data into it. isBlocked reads that field and
 * returns true only when the Context's runtime class matches a blocked class pattern and some
 * frame of the current thread's stack matches a blocked class-and-method pair. Until the task has
 * installed and filled a config, isBlocked returns false.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.function.Mapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.MatchUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.strings.codec.runtime.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.text.crypto.decode.TextDecoder;

import org.json.JSONObject;

public final class CallerBlocklist {
    /**
     * Set by the first loadConfig call, so later calls return at once, even if that first load
     * threw.
     */
    private static final AtomicBoolean sInited = new AtomicBoolean(false);
    /**
     * Shared between the loader task and every isBlocked caller; it stays null until the
     * background task runs.
     */
    private static BlockConfig blockConfig;

    public static void loadConfig() {
        // getAndSet makes the check and the claim one atomic step, so two racing callers cannot
        // both schedule the load.
        if (sInited.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // The new config is installed before parsing, so readers can briefly see it before
                // its lists are filled.
                CallerBlocklist.setBlockConfig(new BlockConfig());
                try {
                    // Any Throwable from the config service or parsing is swallowed, leaving
                    // whatever state the installed config has reached.
                    CallerBlocklist.getBlockConfig().parseJson(ServiceProvider.get(ConfigService.class).getAppConfigData(null, new Mapper() {
                        private JSONObject getConfigObject(JSONObject json) {
                            if (json != null) {
                                json.optJSONObject(TextDecoder.decodeString(new byte[]{}, 113));
                            }
                            return null;
                        }

                        @Override
                        public final Object apply(Object obj) {
                            return getConfigObject((JSONObject) obj);
                        }
                    }));
                } catch (Throwable unused) {
                }
            }
        });
    }

    public static BlockConfig getBlockConfig() {
        return blockConfig;
    }

    public static BlockConfig setBlockConfig(BlockConfig newConfig) {
        blockConfig = newConfig;
        return newConfig;
    }

    /**
     * Context类名命中配置，且调用栈中存在配置的方法时返回true
     */
    public static boolean isBlocked(Context context) {
        // A null config means nothing has been loaded yet, so nothing is blocked.
        BlockConfig currentConfig = blockConfig;
        if (currentConfig == null) {
            return false;
        }
        // Both lists must be non-empty; a class rule alone, or a method rule alone, never blocks
        // anything.
        if (MatchUtils.isEmpty(currentConfig.blockedClasses) || MatchUtils.isEmpty(blockConfig.blockedMethods)) {
            return false;
        }
        if (!isContextBlocked(context, blockConfig)) {
            return false;
        }
        // The stack includes the frames for getStackTrace and isBlocked themselves; the first
        // matching frame ends the walk. Example: context class matches and a frame for class X,
        // method y meets the entry {X, y}, so the result is true.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (isStackFrameBlocked(element, blockConfig)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isContextBlocked(Context context, BlockConfig config) {
        // getName gives the runtime class's full binary name, such as Outer$Inner for a nested
        // class.
        String name = context.getClass().getName();
        // Iterating a copied list means changes to the config list during the loop cannot throw
        // ConcurrentModificationException.
        Iterator it = new CopyOnWriteArrayList(config.blockedClasses).iterator();
        while (true) {
            if (it.hasNext()) {
                if (MatchUtils.matches((String) it.next(), name)) {
                    Logger2.d(StringDecoder.decryptString(new byte[]{}, 1), StringDecoder.decryptString(new byte[]{}, 243));
                    return true;
                }
            } else {
                break;
            }
        }
        return false;
    }

    private static boolean isStackFrameBlocked(StackTraceElement stackTraceElement, BlockConfig config) {
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        Iterator it = new CopyOnWriteArrayList(config.blockedMethods).iterator();
        while (it.hasNext()) {
            BlockConfig.BlockedMethod blockedMethod = (BlockConfig.BlockedMethod) it.next();
            String blockedClassName = blockedMethod.className;
            String blockedMethodName = blockedMethod.methodName;
            // Class and method must match within the same entry; matching two different entries
            // does not count.
            if (MatchUtils.matches(blockedClassName, className) && MatchUtils.matches(blockedMethodName, methodName)) {
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 42), StringDecoder.decryptString(new byte[]{}, 100));
                return true;
            }
        }
        return false;
    }

    @KsJson
    public static class BlockConfig extends JsonParseable {
        /**
         * Patterns tested against the Context's runtime class name.
         */
        public List<String> blockedClasses;
        /**
         * Pairs tested against each stack frame.
         */
        public List<BlockedMethod> blockedMethods;

        @KsJson
        public static class BlockedMethod extends JsonParseable {
            public String className;
            public String methodName;
        }
    }
}
