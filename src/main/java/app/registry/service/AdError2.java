package app.registry.service;

import android.util.SparseArray;

import java.util.HashMap;

// the registry that hands out the service instances by their interface
public final class AdError2 {

    public static final AdError2 instance = new AdError2();

    private final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    private AdError2() {
        // the @ServiceImpl classes, tabled by the build (build/RouteGen.java) as the modules annotation processor does
        ServiceImplTable.loadInto(services);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        SparseArray<Object> entries = services.get(type);
        if (entries == null || entries.size() == 0) {
            return null;
        }
        return (T) entries.valueAt(0);
    }
}
