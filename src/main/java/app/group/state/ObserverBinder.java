package app.group.state;

import androidx.annotation.NonNull;

/**
 * Callback taking a request and a route.
 */
public interface ObserverBinder {

    /**
     * @param msg the request
     * @param route the route
     */
    void bind(@NonNull LoadRequest msg, @NonNull RouteRequest route);
}
