/*
 * Keeps the set of enabled AgreementItem classes and hands out their instances. The static block
 * fills componentClasses from RouteRegistry.interceptors once, when the class is first used.
 * getInstance resolves a class through a strong cache, then a weak cache, and otherwise creates a
 * fresh instance from its FilterSpec, whose scope decides which cache, if any, keeps it.
 * PriorityComparator reads the same specs to order instances.
 */
package app.group.state;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.router.runtime.FilterSpec;
import app.router.runtime.RouteRegistry;
import app.router.util.Instantiator;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

public class ComponentRegistry {
    /**
     * Holds instances whose spec has scope 2, kept strongly once created.
     */
    public static final Map<Class<? extends AgreementItem>, AgreementItem> instances = new ArrayMap<>();
    /**
     * Holds instances whose spec has scope 1; the garbage collector may clear them, and
     * getInstance then builds a new one.
     */
    public static final Map<Class<? extends AgreementItem>, WeakReference<AgreementItem>> weakInstances = new ArrayMap<>();
    public static final Set<Class<? extends AgreementItem>> componentClasses = new ArraySet<>();

    static {
        // Collect the classes of all enabled registrations; string keys are resolved through their spec
        RouteRegistry.awaitInit();
        for (Map.Entry<Object, FilterSpec> e : RouteRegistry.interceptors.entrySet()) {
            // Disabled specs are skipped, so their classes never enter componentClasses.
            if (e.getValue().enabled) {
                // For a String key, the class comes from the spec stored under that same tag.
                if (e.getKey() instanceof String) {
                    String tag = (String) e.getKey();
                    RouteRegistry.awaitInit();
                    FilterSpec spec = RouteRegistry.interceptors.get(tag);
                    componentClasses.add(spec != null ? (Class<? extends AgreementItem>) spec.componentClass : null);
                } else {
                    componentClasses.add((Class<? extends AgreementItem>) e.getKey());
                }
            }
        }
    }

    public static AgreementItem getInstance(Class<? extends AgreementItem> k) {
        AgreementItem r = instances.get(k);
        // This is the fast path without the lock; a cleared weak reference gives null and falls
        // through to creation.
        if (r == null && weakInstances.containsKey(k)) {
            WeakReference<AgreementItem> w = weakInstances.get(k);
            r = w.get();
        }
        if (r == null) {
            synchronized (ComponentRegistry.class) {
                // The check is repeated under the lock, so a thread that waited on it reuses an
                // instance that another thread has just cached.
                r = instances.get(k);
                if (r == null && weakInstances.containsKey(k)) {
                    WeakReference<AgreementItem> w = weakInstances.get(k);
                    r = w.get();
                }
                if (r == null) {
                    RouteRegistry.awaitInit();
                    FilterSpec spec = RouteRegistry.interceptors.get(k);
                    r = null;
                    // A class with no registration gets a disabled spec with priority 0 and scope
                    // 0, so the comparator can still find a spec for it.
                    if (spec == null) {
                        String tag = FilterSpec.tag;
                        spec = new FilterSpec(5);
                        spec.componentClass = k;
                        spec.factory = null;
                        spec.priority = 0;
                        spec.enabled = false;
                        spec.scope = 0;
                        RouteRegistry.awaitInit();
                        RouteRegistry.interceptors.put(k, spec);
                    }
                    // The spec's factory is tried first; if there is no factory, or it returns
                    // null, the class is instantiated through Instantiator.
                    if (spec.factory != null) r = (AgreementItem) spec.factory.create(null);
                    if (r == null) r = (AgreementItem) Instantiator.instantiate(k);
                    // scope 2 keeps a strong reference, scope 1 a weak one
                    if (spec.scope == 2) instances.put(k, r);
                    else if (spec.scope == 1) weakInstances.put(k, new WeakReference<>(r));
                }
            }
        }
        return r;
    }

    public static class PriorityComparator implements Comparator<AgreementItem> {
        @Override
        public int compare(AgreementItem x, AgreementItem y) {
            RouteRegistry.awaitInit();
            int px = RouteRegistry.interceptors.get(x.getClass()).priority;
            RouteRegistry.awaitInit();
            int py = RouteRegistry.interceptors.get(y.getClass()).priority;
            // This reverses the natural order so that higher priority comes first: priorities 3
            // and 1 give 1 - 3 = -2, which puts x ahead of y.
            return py - px;
        }
    }
}
