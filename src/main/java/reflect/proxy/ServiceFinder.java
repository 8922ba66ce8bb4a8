/*
 * Looks up implementations of a service type through a ServiceRegistry built once per finder,
 * which holds that type's entries sorted by descending priority. Both lookups walk those entries,
 * keep the ones whose name and condition pass registry.matches, and obtain instances through
 * createInstance, which may return a cached singleton. findAll gathers every non-null instance
 * into a new list. findFirst stops at the first non-null one, wraps it in a dynamic proxy when the
 * service type is Invoker and the object implements one of its Call interfaces, and returns null
 * with a warning when nothing matches.
 */
package reflect.proxy;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import app.util.text.crypto.decode.TextDecoder;
import app.router.runtime.FilterSpec;
import app.router.core.util.DebugLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class ServiceFinder<T> {

    public final ServiceRegistry<T> registry;

    public ServiceFinder(Class<T> service) {
        registry = new ServiceRegistry<>(service);
    }

    @NonNull
    public List<T> findAll(Object... args) {
        ServiceRegistry<T> resolver = registry;
        Class<T> type = resolver.type;
        List<T> result = new ArrayList<>();
        // With a null type the loop is skipped and the empty list is returned.
        if (type != null) {
            for (FilterSpec entry : resolver.entries) {
                String decision = entry.name;
                @SuppressWarnings("unchecked") Matcher2<Object> predicate = (Matcher2<Object>) entry.condition;
                if (resolver.matches(decision, predicate)) {
                    // The same args go to every matching entry, so each must accept that argument
                    // list.
                    Object object = resolver.createInstance(entry, args);
                    if (object != null) {
                        // noinspection unchecked
                        T value = (T) object;
                        result.add(value);
                    }
                }
            }
        }
        return result;
    }

    public T findFirst(Object... args) {
        ServiceRegistry<T> resolver = registry;
        Object result = null;
        for (FilterSpec entry : resolver.entries) {
            String decision = entry.name;
            @SuppressWarnings("unchecked") Matcher2<Object> predicate = (Matcher2<Object>) entry.condition;
            if (resolver.matches(decision, predicate)) {
                Object object = resolver.createInstance(entry, args);
                // An entry that yields no instance does not end the search; the next
                // lower-priority entry is tried.
                if (object == null) {
                    continue;
                }
                // Invoker implementations are wrapped in a proxy that dispatches by argument count
                boolean proxyable = resolver.type == Invoker.class && (object instanceof Invoker.Call0
                        || object instanceof Invoker.Call1
                        || object instanceof Invoker.Call2
                        || object instanceof Invoker.Call3
                        || object instanceof Invoker.Call4
                        || object instanceof Invoker.Call5
                        || object instanceof Invoker.VarargsCall);
                if (proxyable) {
                    String message = TextDecoder.decode(new byte[]{}, 50);
                    DebugLog.logger.debug(message, resolver.type.getSimpleName(), object.getClass().getSimpleName());
                    ClassLoader loader = ServiceRegistry.class.getClassLoader();
                    Class<?>[] interfaces = {resolver.type};
                    InvocationHandler handler = new ServiceRegistry.CallDispatcher(object);
                    // The proxy implements only the service type, so callers use Invoker.call and
                    // CallDispatcher forwards to the matching Call method.
                    result = Proxy.newProxyInstance(loader, interfaces, handler);
                } else {
                    String message = TextDecoder.decode(new byte[]{}, 191);
                    DebugLog.logger.debug(message, resolver.type.getSimpleName(), object.getClass().getSimpleName());
                    result = object;
                }
                // Later, lower-priority entries are neither created nor cached once a usable
                // instance is found.
                break;
            }
        }
        if (result == null) {
            String message = StringDecoder.decode(new byte[]{}, 159);
            DebugLog.logger.warn(message, this.registry.type.getSimpleName(), null);
            return null;
        }
        // Unchecked; in the proxy branch T is Invoker, which the proxy implements.
        return (T) result;
    }

}
