/*
 * Dispatches bridge calls that arrive as a SparseArray. apply casts its argument and forwards it
 * to dispatch, which wraps the array in a ValueSetWrapper, reads an integer method code and
 * switches on it. Most cases read a plugin name from key 0 and pass it to Zeus (lookup, load,
 * install and loaded checks, uninstall, version queries) or to PluginHelper (type lookup, listener
 * registration). A null array, an unknown code or a plugin that can't be found all yield null.
 * getInstance lazily creates one shared instance.
 */
package com.bytedance.sdk.openadsdk.api.plugin.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginHelper;

import java.util.function.Function;

import app.crypto.Base64Decryptor;
import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public final class PluginMethodHandler implements Function {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile PluginMethodHandler instance;

    public static PluginMethodHandler getInstance() {
        if (instance == null) {
            synchronized (PluginMethodHandler.class) {
                if (instance == null) {
                    instance = new PluginMethodHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public Object apply(Object o) {
        // Unchecked cast: an argument that is not a SparseArray throws ClassCastException here
        // instead of reaching the null check in dispatch.
        return dispatch((SparseArray<Object>) o);
    }

    public Object dispatch(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }

        ValueSet valueSet = new ValueSetWrapper(sparseArray).build();
        // The method code sits under the reserved key -99999987, apart from the argument in key 0,
        // so both travel in the same array.
        int methodCode = ((ValueSetWrapper.WrappedValueSet) valueSet).intValue(-99999987);

        switch (methodCode) {
            case 13:
                Plugin plugin13 = findPlugin(valueSet);
                if (plugin13 != null) {
                    return plugin13.getJsonConfig();
                }
                return null;
            // This code needs no argument and answers with a new SparseArray holding 4 under key
            // 10000.
            case -99999986:
                ValueSetWrapper builder = ValueSetWrapper.create();
                builder.putInt(10000, 4);
                return ((ValueSetWrapper.WrappedValueSet) builder.build())
                        .sparseArray();
            case 4:
                String soName1 = ((ValueSetWrapper.WrappedValueSet) valueSet).stringValue(0);
                Plugin soPlugin = Zeus.getPlugin(soName1);
                // A plugin that is not found gives a null class loader rather than an exception.
                ClassLoader mClassLoader = soPlugin != null ? soPlugin.mClassLoader : null;
                return mClassLoader;
            case 5:
                String loadPluginName = ((ValueSetWrapper.WrappedValueSet) valueSet).stringValue(0);
                return Zeus.loadPlugin(loadPluginName);
            // Codes 6 and 105 are handled the same way, as are 104 and 7 below.
            case 6:
            case 105:
                // isPluginInstalled
                String installName = ((ValueSetWrapper.WrappedValueSet) valueSet).stringValue(0);
                boolean mRet = Zeus.isPluginInstalled(installName);
                return mRet;
            case 104:
            case 7:
                // isPluginLoaded
                String loadedName = ((ValueSetWrapper.WrappedValueSet) valueSet).stringValue(0);
                boolean mRet1 = Zeus.isPluginLoaded(loadedName);
                return mRet1;
            case 8:
                String pluginName = ((ValueSetWrapper.WrappedValueSet) valueSet).stringValue(0);
                String type = "";
                // The type comes from the primary lookup, then the fallback lookup, then the
                // decoded default, so an empty name or two empty lookups both end at that default.
                if (!TextUtils.isEmpty(pluginName)) {
                    type = PluginHelper.findValue(pluginName);
                    if (TextUtils.isEmpty(type)) {
                        type = PluginHelper.findFallbackValue(pluginName);
                    }
                }
                if (TextUtils.isEmpty(type)) {
                    type = Base64Decryptor.decodeString((new byte[]{}), 156);
                }
                return type;
            case 100:
                // unInstallPlugin
                String uninsName = ((ValueSetWrapper.WrappedValueSet) valueSet).stringValue(0);
                Zeus.unInstallPlugin(uninsName);
                return null;
            case 101:
                // getPluginApiVersionCode
                Plugin plugin101 = findPlugin(valueSet);
                if (plugin101 != null) {
                    return plugin101.getApiVersionCode();
                }
                return null;
            case 102:
                // getPluginInternalVersionCode
                Plugin plugin102 = findPlugin(valueSet);
                if (plugin102 != null) {
                    return plugin102.getInternalVersionCode();
                }
                return null;
            case 103:
                // getPluginVersion
                Plugin plugin103 = findPlugin(valueSet);
                if (plugin103 != null) {
                    return plugin103.getVersion();
                }
                return null;
            case 106:
                // The listener is read from key 0 as a TTPluginListener; a null value means
                // nothing is registered, and registration uses the application context held by
                // TTAppContextHolder.
                TTPluginListener pluginListener1106 = ((ValueSetWrapper.WrappedValueSet) valueSet).objectValue(0, TTPluginListener.class);
                if (pluginListener1106 != null) {
                    PluginHelper.getInstance(TTAppContextHolder.getContext())
                            .registerListener(pluginListener1106);
                }
                return null;
        }
        // Any code not listed above ends here with null.
        return null;
    }

    /**
     * Shared by codes 13 and 101 to 103: a null set or empty name gives null, so callers only need
     * to null-check the Plugin.
     */
    private Plugin findPlugin(ValueSet valueSet) {
        if (valueSet == null) {
            return null;
        }

        String soName = valueSet.stringValue(0);
        if (TextUtils.isEmpty(soName)) {
            return null;
        }
        return Zeus.getPlugin(soName);
    }
}
