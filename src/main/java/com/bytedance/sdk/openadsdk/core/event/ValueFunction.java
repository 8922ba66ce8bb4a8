/*
 * Base for functions that receive a request as a SparseArray. apply wraps it in a GroupList value
 * set and reads the call type from key -99999987 (0 when absent) and the expected return class
 * from key -99999985. It then hands all three to applyFunction.
 */
package com.bytedance.sdk.openadsdk.core.event;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;

public abstract class ValueFunction implements Function<SparseArray<Object>, Object> {
    
    @Override
    public Object apply(SparseArray<Object> paramSet) {
        PluginValueSet ret = new GroupList(paramSet).toValueSet();
        GroupList.ArrayValueSet pvs = (GroupList.ArrayValueSet) ret;
        int type = pvs.intValue(-99999987, 0);
        Class<?> returnClz = pvs.objectValue(-99999985, Class.class);
        return applyFunction(type, ret, returnClz);
    }
    
    public abstract <T> T applyFunction(int type, PluginValueSet ret, Class<T> returnClz);
}
