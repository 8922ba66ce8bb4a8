package app.navigation.store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands objects (a page's fragment, a service) from the code that opens a page to the page: attached under a key,
 * taken out once by the receiver.
 */
public final class Router {

    private static final Router INSTANCE = new Router();

    private final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public void attach(Object key, Object value) {
        entries.put(key, value);
    }

    /** Takes the entry out; null when none was attached. */
    public Object getService(Object key) {
        return entries.remove(key);
    }
}
