package app.registry.service;

import android.util.SparseArray;

import java.util.HashMap;

public interface ClassObjectMap {
    HashMap<Class, SparseArray<Object>> getMap();
}
