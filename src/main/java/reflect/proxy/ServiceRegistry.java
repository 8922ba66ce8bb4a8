/*
 * Gathers the route entries registered for a service type, keeping only kind 6 ones, and sorts
 * them highest priority first. createInstance turns an entry into an object, consulting two
 * process-wide caches shared by every registry before building one through the entry's factory or
 * Instantiator, and caching the result according to the entry's cacheMode. matches filters entries
 * by this registry's name field and an optional condition, and CallDispatcher adapts Call objects
 * to Invoker proxies.
 */
package reflect.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;

import app.router.runtime.FilterSpec;
import app.router.runtime.RouteRegistry;
import app.router.core.util.DebugLog;
import app.router.core.util.Instantiator;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry<T> {

    /**
     * Keyed by target class across all service types; cacheMode 2 instances stay here for the life
     * of the process.
     */
    public static final Map<Class<?>, Object> singletons = new ConcurrentHashMap<>();
    /**
     * cacheMode 1 instances can be collected once nothing else holds them, and are then rebuilt on
     * the next request.
     */
    public static final Map<Class<?>, WeakReference<Object>> weakSingletons = new ConcurrentHashMap<>();

    public final Class<T> type;
    public final List<FilterSpec> entries = new ArrayList<>();

    public ServiceRegistry(Class<T> type) {
        this.type = type;
        // Runs before RouteRegistry.services is read, so the lookup happens only after it returns.
        RouteRegistry.awaitInit();

        Set<FilterSpec> bucket = RouteRegistry.services.get(type);
        // A type with no registrations ends up with no entries instead of failing.
        if (bucket == null) bucket = Collections.emptySet();

        for (FilterSpec spec : bucket) {
            String tag = FilterSpec.TAG;
            // Specs of any other kind in the bucket are ignored.
            if (spec.kind == 6) {
                this.entries.add(spec);
            }
        }
        // Descending priority order is what makes findFirst pick the highest-priority match.
        Collections.sort(this.entries, new EntryComparator());
    }

    @Nullable
    public final Object createInstance(FilterSpec entry, Object... args) {
        if (entry.targetClass == null) return null;

        // Lock-free fast path: the strong cache is checked before the weak one.
        Object object = singletons.get(entry.targetClass);
        if (object == null) {
            WeakReference<Object> ref = weakSingletons.get(entry.targetClass);
            object = ref != null ? ref.get() : null;
        }

        if (object == null) {
            // Re-checking under the lock keeps two threads from both building and caching an
            // instance for one class; the lock is class-wide, so creation for all types is
            // serialized.
            synchronized (ServiceRegistry.class) {
                object = singletons.get(entry.targetClass);
                if (object == null) {
                    WeakReference<Object> ref = weakSingletons.get(entry.targetClass);
                    object = ref != null ? ref.get() : null;
                }
                if (object == null) {
                    // the factory is only used when no constructor arguments are given
                    object = (args != null && args.length == 0 && entry.factory != null)
                            ? entry.factory.create(null)
                            : null;

                    if (object == null) {
                        // Also reached when the factory returns null.
                        object = Instantiator.newInstance(entry.targetClass, args);
                    }

                    if (object != null) {
                        // Any other cacheMode caches nothing, so each request builds a fresh
                        // instance.
                        if (entry.cacheMode == 2) { // singleton
                            singletons.put(entry.targetClass, object);
                        } else if (entry.cacheMode == 1) { // weak-singleton
                            weakSingletons.put(entry.targetClass, new WeakReference<>(object));
                        }
                    }
                }
            }
        }
        return object;
    }

    public final boolean matches(String decision, Matcher2<Object> predicate) {
        // A null decision never matches because equals(null) is false; a present predicate gets
        // null as its input, so it can only test state it can reach itself.
        return name.equals(decision) && (predicate == null || predicate.test(null));
    }

    @NonNull
    public String name = "";

    /**
     * Invocation handler for Invoker proxies that forwards each call to whichever Call interface
     * of the target fits the argument count.
     */
    public static class CallDispatcher implements InvocationHandler {
        public Object target;

        public CallDispatcher(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Invoker.call(Object...) hands its arguments over as a single array
            Object[] callArgs = (Object[]) args[0];
            if (callArgs == null) {
                // call((Object[]) null) is treated as one null argument, so it reaches Call1
                // rather than Call0.
                callArgs = new Object[]{null};
            }

            // Checks run from Call0 to Call5 before VarargsCall, so a target implementing Call2
            // and VarargsCall sends two arguments to Call2 and three to VarargsCall.
            if (target instanceof Invoker.Call0 && callArgs.length == 0) {
                return ((Invoker.Call0<?>) target).call();
            }
            if (target instanceof Invoker.Call1 && callArgs.length == 1) {
                return ((Invoker.Call1) target).call(callArgs[0]);
            }
            if (target instanceof Invoker.Call2 && callArgs.length == 2) {
                return ((Invoker.Call2) target).call(callArgs[0], callArgs[1]);
            }
            if (target instanceof Invoker.Call3 && callArgs.length == 3) {
                return ((Invoker.Call3) target).call(callArgs[0], callArgs[1], callArgs[2]);
            }
            if (target instanceof Invoker.Call4 && callArgs.length == 4) {
                return ((Invoker.Call4) target).call(callArgs[0], callArgs[1], callArgs[2], callArgs[3]);
            }
            if (target instanceof Invoker.Call5 && callArgs.length == 5) {
                return ((Invoker.Call5) target).call(callArgs[0], callArgs[1], callArgs[2], callArgs[3], callArgs[4]);
            }
            if (target instanceof Invoker.VarargsCall) {
                return ((Invoker.VarargsCall<?>) target).call(callArgs);
            }

            String template = StringDecoder.decode(new byte[]{}, 177);
            // With no fitting interface the call logs the target class and argument count and
            // returns null.
            DebugLog.logger.error(template, target.getClass().getSimpleName(), callArgs.length);
            return null;
        }
    }

    public static class EntryComparator implements Comparator<FilterSpec> {

        // higher priority first
        @Override
        public int compare(FilterSpec left, FilterSpec right) {
            // For priorities 10 and 3 with left at 10, the result is -7, so the left entry sorts
            // first.
            return right.priority - left.priority;
        }

    }

}
