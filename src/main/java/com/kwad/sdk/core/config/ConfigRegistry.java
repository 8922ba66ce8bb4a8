/*
 * Keeps a static registry of configuration items grouped by their key, and moves their values
 * between those items and either one lazily obtained SharedPreferences file or a JSON object.
 * Items enter through register. saveAll has every registered item write itself into one editor and
 * then commits it. loadAll and loadItem have items read themselves back, and applyJson lets items
 * parse a JSON object. Each bulk pass walks the key map and calls the same method on every
 * non-null item, so the items themselves decide what they store and read.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SharedPrefsUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 配置注册表
 * 提供统一的配置注册和管理机制
 */
public final class ConfigRegistry {

    /**
     * 存储所有注册项，按key分组
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
    /**
     * Cached on first use by getPreferences and shared by every load and save path; if the lookup
     * returns null it stays null, so the next call tries again.
     */
    private static SharedPreferences preferences = null;


    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            // Fetched only while the cache is null; callers still null-check the result because
            // the lookup may fail.
            preferences = SharedPrefsUtils.getSharedPreferences(StringDecoder.decryptString(new byte[]{}, 174));
        }
        return preferences;
    }

    /**
     * 注册配置项
     *
     * @param item 待注册的配置项
     */
    public static <T> void register(@NonNull ConfigItem<T> item) {
        String key = item.getKey();
        // Items with a null or empty key are dropped silently and never take part in any save,
        // load or JSON pass.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> set = getItemsForKey(key);
        if (set == null) {
            // A set per key lets several items share one key, with duplicates judged by the item's
            // equals. The copy-on-write set lets passes iterate safely while items are being
            // added.
            set = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, set);
        }
        set.add(item);
    }

    /**
     * 将所有注册项写入SharedPreferences
     *
     * @param context 上下文
     */
    @WorkerThread
    public static synchronized void saveAll(Context context) {
        try {
            SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                ConfigRegistry.writeToEditor(editor);
                // commit writes synchronously, which fits the worker-thread annotation; an
                // exception from any item's writeTo is reported and skips the commit for the whole
                // batch.
                editor.commit();
            }
        } catch (
                Throwable tr) {
            ServiceProvider.reportSdkCaughtException(tr);
        }
    }

    @WorkerThread
    public static synchronized void loadAll(Context context) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            ConfigRegistry.readFromPreferences(preferences);
        }
    }

    /**
     * 根据key获取所有注册项
     *
     * @param key 配置项的key
     * @return 该key下注册的所有配置项集合
     */
    @Nullable
    private static Set<ConfigItem> getItemsForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return itemsByKey.get(key);
    }

    /**
     * 从JSONObject中应用配置数据
     *
     * @param jsonObject 包含配置数据的JSONObject
     */
    public static void applyJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // 遍历所有key
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> keyItems = itemsByKey.get(key);
            if (keyItems == null || keyItems.isEmpty()) {
                continue;
            }
            // Items are parsed only when the JSON carries their key, so absent keys keep their
            // current values; each item is handed the whole object, not just its own entry.
            if (!jsonObject.has(key)) {
                continue;
            }
            for (ConfigItem item : keyItems) {
                if (item != null) {
                    item.parseJson(jsonObject);
                }
            }
        }
    }

    /**
     * 将配置数据写入SharedPreferences
     *
     * @param editor SharedPreferences编辑器
     */
    private static void writeToEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        // 遍历所有key
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> keyItems = itemsByKey.get(key);
            if (keyItems == null || keyItems.isEmpty()) {
                continue;
            }
            for (ConfigItem item : keyItems) {
                if (item != null) {
                    item.writeTo(editor);
                }
            }
        }
    }

    /**
     * 从SharedPreferences中读取配置数据
     *
     * @param preferences SharedPreferences
     */
    private static void readFromPreferences(SharedPreferences preferences) {
        if (preferences == null) {
            return;
        }
        // 遍历所有key
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> keyItems = itemsByKey.get(key);
            if (keyItems == null || keyItems.isEmpty()) {
                continue;
            }
            for (ConfigItem item : keyItems) {
                if (item != null) {
                    try {
                        // Caught per item so one bad stored value does not stop the remaining
                        // items from loading, unlike saveAll, where the first failure aborts the
                        // batch.
                        item.readFrom(preferences);
                    } catch (Exception e) {
                        Logger2.printStackTraceOnly(e);
                    }
                }
            }
        }
    }

    /**
     * Reads a single item without taking the class lock that loadAll and saveAll hold, and
     * swallows its failure the same way readFromPreferences does.
     */
    public static void loadItem(Context context, ConfigItem<?> item) {
        if (item != null) {
            SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                try {
                    item.readFrom(preferences);
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
        }
    }
}
