/*
 * Schedules file downloads through WorkManager and routes their status events back to callers. A
 * caller builds WorkParams and passes them to enqueue, which records per-url flags and hands off
 * to enqueueWork. That method derives a target file and a numeric work id from the url, stores the
 * params under that id, and enqueues a unique one-time FileDownloadWorker request that is named
 * and tagged with the id. WorkState events arrive on the event bus, and onWorkEvent forwards each
 * one to the listener registered for its id. All bookkeeping lives in in-memory maps on one shared
 * instance, so registerListener must use the id that enqueue returned.
 */
package app.download.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.crypto.HexDecoder;
import app.event22.NotificationHelper;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class WorkDispatcher {
    /**
     * Params of each enqueued request, keyed by work id. cancelByName searches it by url, and
     * enqueueWork checks it to replace a request with the same id.
     */
    private HashMap<Long, WorkParams> paramsById;
    /**
     * Keyed by url, holding each request's retry-on-failure flag. enqueue writes it and
     * cancelByName drops the entry.
     */
    private HashMap<String, Boolean> persistByKey;
    /**
     * Keyed by url, holding each request's periodic flag. cancelByName reads it to decide whether
     * to also cancel a notification tagged with the url.
     */
    private HashMap<String, Boolean> retainByKey;
    private Context context;
    /**
     * Listener per work id. onWorkEvent drops any event whose id has no entry here.
     */
    private HashMap<Long, ResultListener> listenersById;
    private static WorkDispatcher instance;

    private WorkDispatcher(Context context) {
        this.context = context;
        this.paramsById = new HashMap<>();
        this.persistByKey = new HashMap<>();
        this.retainByKey = new HashMap<>();
        this.listenersById = new HashMap<>();
        // Registers this instance with the event bus, collecting its annotated subscriber methods
        EventBus.getDefault().register(this);
    }

    /**
     * Expects params and its url to be non-null. Returns the id that names and tags the
     * WorkManager request.
     */
    private long enqueueWork(WorkParams params) {
        String key = WorkParams.getKey(params);
        String directory = WorkParams.getDirectory(params);
        String url = WorkParams.getUrl(params);
        String fileName;
        // The file name is the text after the last occurrence of one marker, but only when the url
        // contains another marker. Otherwise the name is empty and the file resolves to the
        // directory itself.
        if (url.indexOf(HexDecoder.decodeString(new byte[]{}, 240)) != -1) {
            fileName = url.substring(url.lastIndexOf(StringDecoder.decryptString(new byte[]{}, 68)) + 1);
        } else {
            fileName = "";
        }

        // replaceAll treats its first argument as a regular expression and removes every match
        // from the name.
        if (fileName.contains(HexDecoder.decodeString(new byte[]{}, 125))) {
            fileName = fileName.replaceAll(HexDecoder.decodeString(new byte[]{}, 128), "");
        }

        String message = StringBuilderHelper.appendDecoded(new byte[]{}, 99, new StringBuilder(), fileName);
        AppLog2.debug(StringDecoder.decryptString(new byte[]{}, 111), message);
        File file;
        // An empty directory in the params falls back to the app cache path from cacheDirectory.
        if (!TextUtils.isEmpty(directory)) {
            file = new File(directory, fileName);
        } else {
            file = new File(this.cacheDirectory(this.context), fileName);
        }

        // Only the parent directories are created here; the file itself is not created.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        // ~0L has every bit set, so the mask leaves the hash unchanged. The int cast then keeps
        // only the low 32 bits, sign-extended back to long: a hash of 0x100000005 gives id 5. Urls
        // whose hashes share those low bits map to the same id.
        long workId = (int) (NotificationHelper.getInstance(this.context).hashBytes(url.getBytes()) & ~0L);
        // A known id means a url with this id was enqueued earlier in this process. Its work and
        // listener are cancelled before the new params replace the old entry.
        if (this.paramsById.containsKey(workId)) {
            this.cancelWork(workId);
        }

        this.paramsById.put(workId, params);
        Data inputData = new Data.Builder()
                .putString(StringDecoder.decryptString(new byte[]{}, 197), url)
                .putString(HexDecoder.decodeString(new byte[]{}, 226), file.getPath())
                .putLong(HexDecoder.decodeString(new byte[]{}, 175), workId)
                .putBoolean(StringDecoder.decryptString(new byte[]{}, 127), WorkParams.isPeriodic(params))
                .putInt(StringDecoder.decryptString(new byte[]{}, 109), WorkParams.getPriority(params))
                .putInt(HexDecoder.decodeString(new byte[]{}, 45), WorkParams.getRepeatCount(params))
                .putBoolean(HexDecoder.decodeString(new byte[]{}, 7), WorkParams.isRetryOnFail(params))
                .putString(StringDecoder.decryptString(new byte[]{}, 141), key)
                .putString(HexDecoder.decodeString(new byte[]{}, 63), WorkParams.getGroup(params))
                .build();
        // The id serves both as the tag, which cancelWork and cancelByName cancel by, and as the
        // unique work name.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FileDownloadWorker.class).addTag(String.valueOf(workId)).setInputData(inputData).build();
        // With KEEP, WorkManager does nothing with this request if unfinished work with the same
        // unique name still exists.
        WorkManager.getInstance(this.context).enqueueUniqueWork(String.valueOf(workId), ExistingWorkPolicy.KEEP, request);
        // Stores the most recently enqueued id, as a string, in preferences.
        Prefs.putString(StringDecoder.decryptString(new byte[]{}, 142), StringDecoder.decryptString(new byte[]{}, 2), String.valueOf(workId));
        return workId;
    }

    /**
     * Prefers the external cache directory and falls back to the internal cache when
     * getExternalCacheDir returns null. A fixed suffix is then appended to the path.
     */
    private String cacheDirectory(@NonNull Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        String cachePath = externalCacheDir == null ? context.getCacheDir().getPath() : externalCacheDir.getPath();
        return StringBuilderHelper.buildString(new byte[]{}, 224, new StringBuilder().append(cachePath));
    }

    /**
     * Creates the instance on the first call, using that call's context; contexts passed in later
     * calls are ignored.
     */
    public static WorkDispatcher getInstance(Context context) {
        if (WorkDispatcher.instance == null) {
            WorkDispatcher.instance = new WorkDispatcher(context);
        }

        return WorkDispatcher.instance;
    }

    /**
     * Cancels by tag and forgets the listener, but leaves the params entry for enqueueWork to
     * overwrite.
     */
    private void cancelWork(long workId) {
        WorkManager.getInstance(this.context).cancelAllWorkByTag(String.valueOf(workId));
        if (this.listenersById != null && (this.listenersById.containsKey(workId))) {
            this.listenersById.remove(Long.valueOf(workId));
        }
    }

    /**
     * A null params returns 0 without enqueuing anything. A missing key is filled with the current
     * time in milliseconds before the request is built.
     */
    public long enqueue(WorkParams params) {
        long workId = 0;
        if (params != null) {
            String url = WorkParams.getUrl(params);
            // Both flag maps are keyed by url, so enqueuing the same url again overwrites its
            // flags.
            this.persistByKey.put(url, Boolean.valueOf(WorkParams.isRetryOnFail(params)));
            this.retainByKey.put(url, Boolean.valueOf(WorkParams.isPeriodic(params)));
            if (TextUtils.isEmpty(WorkParams.getKey(params))) {
                params.setKey(String.valueOf(System.currentTimeMillis()));
            }

            workId = this.enqueueWork(params);
        }

        return workId;
    }

    public void registerListener(long workId, ResultListener listener) {
        this.listenersById.put(workId, listener);
    }

    /**
     * Cancels the first tracked request whose url equals the given one and removes its entries
     * from all four maps.
     */
    public void cancelByName(String url) {
        try {
            // Look up the work id registered for this url; 0 when none matches
            long workId = 0L;
            if (this.paramsById != null) {
                // If several ids share the url, HashMap iteration order decides which one is found
                // first.
                Iterator<Long> iterator = this.paramsById.keySet().iterator();
                while (iterator.hasNext()) {
                    long id = iterator.next().longValue();
                    String paramsUrl = WorkParams.getUrl(this.paramsById.get(id));
                    if (!TextUtils.isEmpty(paramsUrl) && url.equals(paramsUrl)) {
                        workId = id;
                        break;
                    }
                }
            }

            // Periodic requests also have their url-tagged notification cancelled.
            if (this.retainByKey != null && (this.retainByKey.containsKey(url)) && (this.retainByKey.get(url).booleanValue())) {
                NotificationHelper.getInstance(this.context).cancelByTag(url);
            }

            // With no match the id stays 0, so work tagged "0" is what gets cancelled.
            WorkManager.getInstance(this.context).cancelAllWorkByTag(String.valueOf(workId));
            if (this.listenersById != null && (this.listenersById.containsKey(workId))) {
                this.listenersById.remove(Long.valueOf(workId));
            }

            if (this.paramsById != null && (this.paramsById.containsKey(workId))) {
                this.paramsById.remove(Long.valueOf(workId));
            }

            if (this.persistByKey != null && (this.persistByKey.containsKey(url))) {
                this.persistByKey.remove(url);
            }

            if (this.retainByKey != null && (this.retainByKey.containsKey(url))) {
                this.retainByKey.remove(url);
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Delivered on the Android main thread. Events for ids without a registered listener are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkEvent(WorkState state) {
        if (state != null) {
            ResultListener listener = this.listenersById.get(state.getWorkId());
            if (listener != null) {
                listener.onResult(state);
            }
        }
    }

    /**
     * Builder-style request settings. Defaults are an empty directory and group, priority 1, one
     * repeat, not periodic, no retry, and a null key that enqueue fills in. The getters are static
     * and take the instance as an argument.
     */
    public static class WorkParams {
        private String group;
        private String key;
        private String url;
        private String directory;
        private int priority;
        private int repeatCount;
        private boolean periodic;
        private boolean retryOnFail;

        public WorkParams(String url) {
            this.directory = "";
            this.priority = 1;
            this.repeatCount = 1;
            this.group = "";
            this.url = url;
        }

        public static String getDirectory(WorkParams params) {
            return params.directory;
        }

        public static String getGroup(WorkParams params) {
            return params.group;
        }

        public WorkParams setGroup(String group) {
            this.group = group;
            return this;
        }

        public WorkParams setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public static String getKey(WorkParams params) {
            return params.key;
        }

        public WorkParams setKey(String key) {
            this.key = key;
            return this;
        }

        public static String getUrl(WorkParams params) {
            return params.url;
        }

        public WorkParams setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public static int getPriority(WorkParams params) {
            return params.priority;
        }

        public WorkParams setPeriodic(boolean periodic) {
            this.periodic = periodic;
            return this;
        }

        public static boolean isRetryOnFail(WorkParams params) {
            return params.retryOnFail;
        }

        public WorkParams setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public static boolean isPeriodic(WorkParams params) {
            return params.periodic;
        }

        public static int getRepeatCount(WorkParams params) {
            return params.repeatCount;
        }

        public WorkParams setRetryOnFail(boolean retryOnFail) {
            this.retryOnFail = retryOnFail;
            return this;
        }
    }

    public interface ResultListener {
        void onResult(WorkState state);
    }

}
