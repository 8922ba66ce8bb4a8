/*
 * Base for generated loaders whose load fills a shared table, with helpers that register filter
 * specs into concurrent nested maps.
 */
package app.router.runtime;

import androidx.annotation.RestrictTo;

import com.strings.codec.runtime.StringDecoder;

import com.app.crypto.strings.StringDecryptor;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class RouteLoader {

    /**
     * Reads the pattern map under one decoded key and, if absent, stores a new concurrent map
     * under another decoded key; the spec then replaces any earlier entry with the same path.
     */
    public void put(String path, FilterSpec spec, Map<String, Map<String, FilterSpec>> routes) {
        Map<String, FilterSpec> patterns = routes.get(StringDecryptor.decrypt(new byte[]{}, 45));
        if (patterns == null) {
            patterns = new ConcurrentHashMap<>();
            routes.put(StringDecoder.decode(new byte[]{}, 36), patterns);
        }
        patterns.put(path, spec);
    }

    /**
     * Specs are grouped per class in a concurrent-backed set, so adding an equal spec twice keeps
     * a single entry.
     */
    public void put(Class<?> key, FilterSpec spec, Map<Class<?>, Set<FilterSpec>> services) {
        Set<FilterSpec> filterSpecs = services.get(key);
        if (filterSpecs == null) {
            filterSpecs = Collections.newSetFromMap(new ConcurrentHashMap<>());
            services.put(key, filterSpecs);
        }
        filterSpecs.add(spec);
    }

    public abstract void load(Map<?, ?> table);
}
