/*
 * Exposes through getMap a static map from a service class to a SparseArray of instances keyed by
 * int. The static initialiser fills it once when the class loads, putting one ServiceProviderImpl
 * at key 0 under RegisteredService; getMap returns that same map to every caller.
 */
package com.eldevia.registry;

import android.util.SparseArray;

import java.util.HashMap;

import core.framework.provider.ServiceProviderImpl;
import core.framework.base.common.registry.service.RegisteredService;

import app.registry.service.ClassObjectMap;

public final class ServiceRegistry implements ClassObjectMap {
    private static final HashMap<Class, SparseArray<Object>> services;

    static {
        services = new HashMap<>();

        SparseArray<Object> providers = new SparseArray<>();
        providers.put(0, new ServiceProviderImpl());
        services.put(RegisteredService.class, providers);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
