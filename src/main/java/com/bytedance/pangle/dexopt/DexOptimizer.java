/*
 * Schedules a background cleanup of stored dex-optimization records and picks a rule, by Android
 * version, for which records to drop. optimizeDex is the entry point: it saves a report record,
 * stops if the configuration closes background dex2oat, and on Android M, N or O continues only in
 * the main process. There it queues a task on BackgroundRunner that sleeps for the configured
 * delay and then calls cleanupRecords. cleanupRecords walks every entry in the DexOptPreferences
 * store and asks the filter from getStrategy about each one. For each entry the filter approves,
 * it deletes the key and passes the key and its stored int to SoRecordManager.
 */
package com.bytedance.pangle.dexopt;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeabi.BackgroundRunner;
import com.bytedance.pangle.nativeabi.ProcessUtils;
import com.bytedance.pangle.util.AndroidVersion;
import com.bytedance.pangle.util.SoRecordManager;

import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * 该类负责对外提供后台优化dex的功能，允许通过配置直接关闭
 */
public class DexOptimizer {

    /**
     * 记录剔除策略，按系统版本提供不同实现
     */
    public interface RecordFilter {
        /**
         * Receives a preference key and the int stored under it; returning true makes
         * cleanupRecords delete that key and update SoRecordManager for it.
         */
        boolean shouldRemove(String key, int plugInId);
    }

    //获取清除策略
    public static RecordFilter getStrategy() {
        // The O check runs first, then N, then M, and the first match picks the filter.
        if (AndroidVersion.isAndroidO()) {
            return new OreoRecordFilter();
        } else if (AndroidVersion.isAndroidN()) {
            return new NougatRecordFilter();
        } else if (AndroidVersion.isAndroidM()) {
            return new LegacyRecordFilter();
        } else {
            // Any version outside M, N and O gets a filter that approves removal of every record.
            return new RecordFilter() {
                @Override
                public boolean shouldRemove(String key, int plugInId) {
                    return true;
                }
            };
        }
    }

    //删除记录
    public static synchronized void cleanupRecords() {
        // Synchronized on the class so that two cleanups cannot walk and edit the store at the
        // same time.
        SharedPreferences prefs = DexOptPreferences.getPrefs(Zeus.getAppApplication());
        // Each value is cast to Integer below, so the store must hold only int values; any other
        // type throws ClassCastException.
        Map<String, ?> allOptimizedItems = prefs.getAll();
        if (allOptimizedItems.size() > 0) {
            for (Map.Entry<String, ?> entry : allOptimizedItems.entrySet()) {
                ZeusLogger.i(StringDecoder.decryptString(new byte[]{}, 160), Base64Decryptor.decrypt(new byte[]{}, 83) + entry.getKey());
                // A new filter is built for each entry, and the key plus its stored int decide
                // removal.
                if (getStrategy().shouldRemove(entry.getKey(), (Integer) entry.getValue())) {
                    SharedPreferences prefs2 = DexOptPreferences.getPrefs(Zeus.getAppApplication());
                    // apply commits the removal to disk asynchronously, after the in-memory
                    // change.
                    prefs2.edit().remove(entry.getKey()).apply();
                    ZeusLogger.i(StringDecoder.decryptString(new byte[]{}, 75), StringDecoder.decryptString(new byte[]{}, 237) + entry.getKey());
                    // Once the key is gone, the record manager gets the same key and int with the
                    // flag set to true.
                    SoRecordManager.getInstance().updateRecord(entry.getKey(), (Integer) entry.getValue(), true);
                    ZeusLogger.i(StringDecoder.decryptString(new byte[]{}, 7), Base64Decryptor.decrypt(new byte[]{}, 51) + entry.getKey());
                } else {
                    ZeusLogger.i(StringDecoder.decryptString(new byte[]{}, 38), StringDecoder.decryptString(new byte[]{}, 7) + entry.getKey());
                }
            }
        }
    }

    //对外暴露接口通过该类触发优化dex
    public static void optimizeDex() {
        GlobalParam.getInstance().getReporter().saveRecord(StringDecoder.decryptString(new byte[]{}, 4), Base64Decryptor.decrypt(new byte[]{}, 213));
        // Returns before any scheduling when the configuration disables background dex
        // optimization; the first report record has already been saved.
        if (GlobalParam.getInstance().isCloseBgDex2oat()) { //配置关闭了后台优化dex
            return;
        }
        // Other Android versions skip the background work entirely.
        if (AndroidVersion.isAndroidN() || AndroidVersion.isAndroidO() || AndroidVersion.isAndroidM()) { // 仅在支持的系统版本上执行
            if (!ProcessUtils.isMainProcess(Zeus.getAppApplication())) { //非主进程过滤掉
                return;
            }
            GlobalParam.getInstance().getReporter().saveRecord(StringDecoder.decryptString(new byte[]{}, 63), Base64Decryptor.decrypt(new byte[]{}, 228));
            // The delay and cleanup run on the background runner, so the sleep never blocks the
            // caller of optimizeDex.
            BackgroundRunner.execute(new Runnable() {
                @Override
                public void run() {
                    //记录
                    GlobalParam.getInstance().getReporter().saveRecord(Base64Decryptor.decrypt(new byte[]{}, 239), StringDecoder.decryptString(new byte[]{}, 180));

                    //延迟
                    SystemClock.sleep(GlobalParam.getInstance().getDexOptDelayTime());
                    //刪除记录
                    cleanupRecords();
                }
            });
        }
    }
}
