/*
 * Keeps one shared instance per Singleton subclass in a static class-keyed map. The first request
 * for a class creates the instance through its no-argument constructor, and later requests return
 * that same object. The lookup method is synchronized, so concurrent first calls cannot create two
 * instances.
 */
package app.event.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class Singleton {
    public static final class InstanceMap {
        private static Map<Class<? extends Singleton>, Singleton> instances = new HashMap<>();

        private InstanceMap() {
        }

        public static Map getInstances() {
            return instances;
        }
    }

    /**
     * If construction fails, the stack trace is printed and null is returned. Nothing is stored in
     * that case, so the next call tries again. Callers must cast the result to the subclass they
     * asked for.
     */
    public static synchronized <E extends Singleton> Singleton getInstance(Class<E> cls) {
        Singleton singleton = null;
        if (InstanceMap.getInstances().containsKey(cls)) {
            singleton = (Singleton) InstanceMap.getInstances().get(cls);
        } else {
            try {
                singleton = cls.newInstance();
                InstanceMap.getInstances().put(cls, singleton);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e2) {
                e2.printStackTrace();
            }
        }
        return singleton;
    }
}
