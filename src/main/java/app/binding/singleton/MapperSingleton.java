package app.binding.singleton;

import app.ui.listener.LoadMoreMarker;

/**
 * Singleton with no functional members.
 */
public final class MapperSingleton implements LoadMoreMarker {
    public static final MapperSingleton INSTANCE = new MapperSingleton();
}
