package app.collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the maps shared between threads.
 */
public final class MapFactory {

    private MapFactory() {
    }

    public static <K, V> Map<K, V> newMap() {
        return new ConcurrentHashMap<>();
    }
}
