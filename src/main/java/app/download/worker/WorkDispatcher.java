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

import oOO0o0O.ooO0OoO.oOoo0O00.O00O00OO_2;
import oOO0o0O.ooO0OoO.oOoo0O00.o00oOo;
import oOO0o0O.ooO0OoO.oOoo0O00.o00oOo00;
import oOO0o0O.ooO0OoO.oOoo0O00.o0Oo00o_2;
import oOO0o0O.ooO0OoO.oOoo0O00.oOO0o0O_2;

import app.bitmap.AppLog2;
import app.bitmap.Prefs;
import app.crypto.HexDecoder;
import app.event22.NotificationHelper;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class WorkDispatcher {
    private HashMap<Long, WorkParams> paramsById;
    private HashMap<String, Boolean> persistByKey;
    private HashMap<String, Boolean> retainByKey;
    private Context context;
    private HashMap<Long, ResultListener> listenersById;
    private static WorkDispatcher instance;

    private WorkDispatcher(Context context) {
        this.context = context;
        this.paramsById = new HashMap<>();
        this.persistByKey = new HashMap<>();
        this.retainByKey = new HashMap<>();
        this.listenersById = new HashMap<>();
        // Registers this instance with the event bus, collecting its annotated subscriber methods
        oOO0o0O.ooO0OoO.oOoo0O00.ooO0OoO_2 eventBus = oOO0o0O.ooO0OoO.oOoo0O00.ooO0OoO_2.ooO0Oo0O();
        Class<?> subscriberClass = this.getClass();
        o00oOo00 methodFinder = eventBus.oooO0oOo;
        Objects.requireNonNull(methodFinder);
        List<O00O00OO_2> subscriberMethods = o00oOo00.oOoo0O00_4.get(subscriberClass);
        if (subscriberMethods == null) {
            o00oOo00.oOoo0O00 findState = methodFinder.ooO0OoO();
            findState.o0Oo00o = subscriberClass;
            findState.oOOo000o = false;
            findState.oo0OoOo = null;
            while (findState.o0Oo00o != null) {
                oOO0o0O.ooO0OoO.oOoo0O00.o00ooO0O.oOoo0O00 currentInfo = findState.oo0OoOo;
                oOO0o0O.ooO0OoO.oOoo0O00.o00ooO0O.oOoo0O00 superInfo;
                if (currentInfo != null && currentInfo.ooO0OoO() != null) {
                    superInfo = findState.oo0OoOo.ooO0OoO();
                    if (findState.o0Oo00o != superInfo.ooO0Oo0O()) {
                        superInfo = null;
                    }
                } else {
                    superInfo = null;
                }
                findState.oo0OoOo = superInfo;
                if (superInfo != null) {
                    for (O00O00OO_2 subscriberMethod : superInfo.oOoo0O00()) {
                        if (findState.oOoo0O00(subscriberMethod.oOoo0O00, subscriberMethod.ooO0OoO)) {
                            findState.oOoo0O00.add(subscriberMethod);
                        }
                    }
                } else {
                    methodFinder.oOoo0O00(findState);
                }
                findState.ooO0OoO();
            }
            subscriberMethods = methodFinder.ooO0Oo0O(findState);
            if (((ArrayList) subscriberMethods).isEmpty()) {
                throw new o0Oo00o_2("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            o00oOo00.oOoo0O00_4.put(subscriberClass, subscriberMethods);
        }
        synchronized (eventBus) {
            for (O00O00OO_2 subscriberMethod : subscriberMethods) {
                eventBus.oOooOo0(this, subscriberMethod);
            }
            return;
        }
    }

    private long enqueueWork(WorkParams params) {
        String key = WorkParams.getKey(params);
        String directory = WorkParams.getDirectory(params);
        String url = WorkParams.getUrl(params);
        String fileName;
        if (url.indexOf(HexDecoder.decodeString(new byte[]{}, 240)) != -1) {
            fileName = url.substring(url.lastIndexOf(StringDecoder.decryptString(new byte[]{}, 68)) + 1);
        } else {
            fileName = "";
        }

        if (fileName.contains(HexDecoder.decodeString(new byte[]{}, 125))) {
            fileName = fileName.replaceAll(HexDecoder.decodeString(new byte[]{}, 128), "");
        }

        String message = StringBuilderHelper.appendDecoded(new byte[]{}, 99, new StringBuilder(), fileName);
        AppLog2.debug(StringDecoder.decryptString(new byte[]{}, 111), message);
        File file;
        if (!TextUtils.isEmpty(directory)) {
            file = new File(directory, fileName);
        } else {
            file = new File(this.cacheDirectory(this.context), fileName);
        }

        if (!file.exists()) {
            file.mkdirs();
        }

        long workId = (int) (NotificationHelper.getInstance(this.context).hashBytes(url.getBytes()) & ~0L);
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
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FileDownloadWorker.class).addTag(String.valueOf(workId)).setInputData(inputData).build();
        WorkManager.getInstance(this.context).enqueueUniqueWork(String.valueOf(workId), ExistingWorkPolicy.KEEP, request);
        Prefs.putString(StringDecoder.decryptString(new byte[]{}, 142), StringDecoder.decryptString(new byte[]{}, 2), String.valueOf(workId));
        return workId;
    }

    private String cacheDirectory(@NonNull Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        String cachePath = externalCacheDir == null ? context.getCacheDir().getPath() : externalCacheDir.getPath();
        return StringBuilderHelper.buildString(new byte[]{}, 224, new StringBuilder().append(cachePath));
    }

    public static WorkDispatcher getInstance(Context context) {
        if (WorkDispatcher.instance == null) {
            WorkDispatcher.instance = new WorkDispatcher(context);
        }

        return WorkDispatcher.instance;
    }

    private void cancelWork(long workId) {
        WorkManager.getInstance(this.context).cancelAllWorkByTag(String.valueOf(workId));
        if (this.listenersById != null && (this.listenersById.containsKey(workId))) {
            this.listenersById.remove(Long.valueOf(workId));
        }
    }

    public long enqueue(WorkParams params) {
        long workId = 0;
        if (params != null) {
            String url = WorkParams.getUrl(params);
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

    public void cancelByName(String url) {
        try {
            // Look up the work id registered for this url; 0 when none matches
            long workId = 0L;
            if (this.paramsById != null) {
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

            if (this.retainByKey != null && (this.retainByKey.containsKey(url)) && (this.retainByKey.get(url).booleanValue())) {
                NotificationHelper.getInstance(this.context).cancelByTag(url);
            }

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

    @oOO0o0O_2(threadMode = o00oOo.MAIN)
    public void onWorkEvent(WorkState state) {
        if (state != null) {
            ResultListener listener = this.listenersById.get(state.getWorkId());
            if (listener != null) {
                listener.onResult(state);
            }
        }
    }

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
