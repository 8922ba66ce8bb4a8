/*
 * Handles cached log files: process() first runs a once-a-day cleanup of the secondary cache file,
 * then, when asked, re-sends matching files from the primary cache directory. Each file is read
 * into a ConfigModel, its JSON gets one extra field, it is passed to RuntimeFlags.save, and it is
 * deleted when the save reports success. A file that cannot be deleted is recorded in
 * CacheDatabase, so a later pass deletes it without sending it again. The last cleanup time lives
 * in a private SharedPreferences file.
 */
package com.bytedance.vf.s.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.CollectorType;
import com.bytedance.crash.core.database.CacheDatabase;
import com.bytedance.crash.core.database.model.CacheEntry;
import com.bytedance.diagnostics.CachePaths;
import com.bytedance.diagnostics.DebugLog;
import com.bytedance.diagnostics.FileUtils;
import com.bytedance.crash.report.ConfigModel;
import com.bytedance.upload.RuntimeFlags;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class LogFileProcessor {

    private Context context;

    public LogFileProcessor(Context context) {
        this.context = context;
    }

    // Sends up to 50 of the newest matching files and deletes each one once it was sent
    private void cleanOldFiles() {
        String decodeString = Base64Decryptor.decodeString(new byte[]{}, 172);
        File[] files = listMatchingFiles(CachePaths.getPrimaryFile(context), decodeString);
        // A missing directory, or a listing that fails, gives null and ends the pass.
        if (files == null) {
            return;
        }
        // Files sort by path in descending order, so the cap below keeps the 50 highest-sorting
        // names; with 80 files the last 30 in that order wait for a later pass.
        Arrays.sort(files, Collections.<File>reverseOrder());
        for (int i = 0; i < files.length && i < 50; i++) {
            File file = files[i];
            try {
                // A path already in the database was sent before but could not be deleted, so now
                // it is only deleted and not sent a second time.
                if (CacheDatabase.getInstance().isCached(file.getAbsolutePath())) {
                    FileUtils.deleteFile(file);
                    continue;
                }

                ConfigModel configModel = FileUtils.readConfig(file.getAbsolutePath());
                // An unreadable file, or one without JSON, is skipped and stays on disk for the
                // next pass.
                if (configModel == null || configModel.getJson() == null) {
                    continue;
                }

                JSONObject json = configModel.getJson();
                resolveType(file.getName(), json);
                // The extra field goes into the same JSON object that is serialized for the save
                // below.
                configModel.getJson().put(StringDecoder.decryptString(new byte[]{}, 70), Base64Decryptor.decodeString(new byte[]{}, 147));
                boolean success = RuntimeFlags.save(configModel.getType(), json.toString(), configModel.getKey()).isSuccess();
                // Deletion happens only after a successful save, so a failed send keeps the file
                // for a retry.
                if (success) {
                    boolean deleted = FileUtils.deleteFile(file);
                    if (!deleted) {
                        // Recording the path lets the database check at the top of the loop delete
                        // it on a later pass.
                        CacheDatabase.getInstance().insert(CacheEntry.create(file.getAbsolutePath()));
                    }
                }
            } catch (Exception e) {
                // An error on one file is logged, and the loop moves on to the next file.
                DebugLog.logError(e);
            }
        }
    }

    public void process(boolean recycleDeadProcess) {
        // The expiry check runs on every call, whatever the flag is.
        cleanupIfExpired();
        if (recycleDeadProcess) {
            cleanOldFiles();
        }
    }

    /**
     * Deletes the secondary cache file once more than one day has passed since the stored time.
     */
    private void cleanupIfExpired() {
        try {
            SharedPreferences sharedPreferences = s_2.s(context, StringDecoder.decryptString(new byte[]{}, 21), Context.MODE_PRIVATE);
            long oldTime = sharedPreferences.getLong(StringDecoder.decryptString(new byte[]{}, 192), -1);
            // A negative value means no time was stored yet (the default is -1); this first run
            // only records the current time and deletes nothing.
            if (oldTime < 0) {
                sharedPreferences.edit().putLong(StringDecoder.decryptString(new byte[]{}, 58), System.currentTimeMillis()).apply();
                return;
            }
            // Example: a stored time of 0 and a current time of 86,400,001 ms exceed one day
            // (86,400,000 ms), so the file is deleted and the time reset; exactly one day does
            // not.
            if ((System.currentTimeMillis() - oldTime) > TimeUnit.DAYS.toMillis(1)) {
                FileUtils.deleteFile(CachePaths.getSecondaryFile(context));
                sharedPreferences.edit().putLong(Base64Decryptor.decodeString(new byte[]{}, 216), System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            n.vf(e);
        }
    }

    /**
     * Resolve log type
     */
    private CollectorType resolveType(String filename, JSONObject json) {
        if (json == null && TextUtils.isEmpty(filename)) {
            return null;
        }

        // Prefixes are tested in this order, so a name that matches several gets the first
        // matching type.
        if (filename.startsWith(Base64Decryptor.decodeString(new byte[]{}, 104))) {
            return CollectorType.PREFIX_PRIMARY;
        }

        if (filename.startsWith(Base64Decryptor.decodeString(new byte[]{}, 162))) {
            return CollectorType.PREFIX_SECONDARY;
        }

        if (filename.startsWith(Base64Decryptor.decodeString(new byte[]{}, 177))) {
            // For this prefix the JSON flags decide; optInt gives 0 for a missing key, so only an
            // explicit 1 matches, and the first flag wins when both are 1.
            if (json.optInt(Base64Decryptor.decodeString(new byte[]{}, 252)) == 1) {
                return CollectorType.FLAG_PRIMARY;
            }
            if (json.optInt(StringDecoder.decryptString(new byte[]{}, 146)) == 1) {
                return CollectorType.FLAG_SECONDARY;
            }
        }
        // A name with no known prefix, or with the third prefix and neither flag set, gives null.
        return null;
    }

    @Nullable
    private File[] listMatchingFiles(File dir, final String type) {
        if (!dir.exists()) {
            return null;
        }
        // An empty type lists every file; any other type keeps only names that end with one fixed
        // suffix.
        return TextUtils.isEmpty(type) ? dir.listFiles() : dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.endsWith(Base64Decryptor.decodeString(new byte[]{}, 238));
            }
        });
    }
}
