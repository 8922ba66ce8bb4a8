/*
 * Wraps one JSONObject and fills it with crash details through chainable put methods that each
 * return the same report. create builds the base record: the stack trace, an out-of-memory flag,
 * two timestamps, the process name, a non-main-process marker, memory info, the crash thread's
 * name and a dump of thread stacks. The other methods add optional sections such as maps, counts,
 * tags, activity state and error codes. Nearly every write goes through try/catch, so a bad value
 * is logged or ignored instead of breaking the chain. Keys are produced at runtime by decoder
 * calls rather than written as literals.
 */
package com.bytedance.crash.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.vf.s.activitystate.ActivityTracker;
import com.bytedance.diagnostics.DebugLog;
import com.bytedance.diagnostics.ProcessMemoryUtil;
import com.bytedance.diagnostics.StackTraces;
import com.bytedance.sdk.component.utils.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionReport {
    /**
     * Public and also returned by getData, so outside code, such as collectMemoryInfo in create,
     * writes straight into the same object.
     */
    public JSONObject data;

    /**
     * A time of 0 means "now". The given or substituted time and the build-time clock are stored
     * under separate keys, so create(0, …) records two nearly equal values. A null crashThread
     * leaves out the thread-name entry and passes null to dumpThreadStacks.
     */
    public static ExceptionReport create(long time, Context context, @Nullable Thread crashThread, @NonNull Throwable throwable) {
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        ExceptionReport report = new ExceptionReport();
        report.put(StringDecoder.decode(new byte[]{}, 149), 1);
        report.put(StringDecoder.decode(new byte[]{}, 22), Base64Decryptor.decrypt(new byte[]{}, 37));
        report.put(Base64Decryptor.decrypt(new byte[]{}, 225), System.currentTimeMillis());
        report.put(StringDecoder.decode(new byte[]{}, 66), StackTraces.getStackTraceString(throwable));
        report.put(Base64Decryptor.decrypt(new byte[]{}, 82), StackTraces.causedByOutOfMemory(throwable));
        report.put(StringDecoder.decode(new byte[]{}, 224), time);
        report.put(StringDecoder.decode(new byte[]{}, 53), ProcessMemoryUtil.getProcessName(context));
        if (!ProcessMemoryUtil.isMainProcess(context)) {
            report.put(StringDecoder.decode(new byte[]{}, 14), 1);
        }
        // Memory details are written directly into data, not through put.
        ProcessMemoryUtil.collectMemoryInfo(context, report.getData());
        String thread_name = null;
        if (crashThread != null) {
            thread_name = crashThread.getName();
        }
        if (thread_name != null) {
            report.put(Base64Decryptor.decrypt(new byte[]{}, 211), thread_name);
        }
        report.put(Base64Decryptor.decrypt(new byte[]{}, 108), StackTraces.dumpThreadStacks(thread_name));

        return report;
    }

    /**
     * A null map adds nothing, while an empty map still stores an empty object. org.json's put
     * drops an entry whose value is null, so null-valued keys never appear.
     */
    public ExceptionReport putMap(Map<? extends String, ? extends String> map) {
        if (map != null) {
            JSONObject jsonObject  = new JSONObject();
            Set<? extends String> keys = map.keySet();
            for (String key : keys) {
                try {
                    jsonObject.put(key, map.get(key));
                } catch (JSONException e) {
                    Logger2.printStackTrace(e);
                }
            }
            put(Base64Decryptor.decrypt(new byte[]{}, 113), jsonObject);
        }
        return this;
    }

    /**
     * Null or empty maps are skipped entirely. Integer keys become strings, so 3 becomes "3".
     */
    public ExceptionReport putIntMap(Map<Integer, String> map) {
        if (map != null && map.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            Set<Integer> keys = map.keySet();
            for (Integer key : keys) {
                try {
                    jsonObject.put(String.valueOf(key), map.get(key));
                } catch (JSONException e) {
                    DebugLog.logError(e);
                }
            }
            try {
                this.data.put(Base64Decryptor.decrypt(new byte[]{}, 102), jsonObject);
            } catch (JSONException e) {
                Logger2.printStackTrace(e);
            }
        }

        return this;
    }

    /**
     * Keeps the given object itself, not a copy, so later puts change the caller's JSONObject.
     */
    public ExceptionReport(JSONObject obj) {
        this.data = obj;
    }

    public ExceptionReport() {
        this.data = new JSONObject();
    }

    /**
     * The list must be non-null, because a for-each over null throws. An empty list stores an
     * empty array.
     */
    public ExceptionReport putStringArray(List<String> stringArray) {
        JSONArray jsonArray = new JSONArray();
        for (String str : stringArray) {
            jsonArray.put(str);
        }

        put(Base64Decryptor.decrypt(new byte[]{}, 203), jsonArray);

        return this;
    }


    public JSONObject getData() {
        return data;
    }

    /**
     * Stores whatever getParams returns; infoBuilder must be non-null.
     */
    public ExceptionReport putDetails(DeviceInfoBuilder infoBuilder) {
        put(StringDecoder.decode(new byte[]{}, 71), infoBuilder.getParams());
        return this;
    }

    /**
     * Stores the raw milliseconds first, then a string formatted in the default locale. If
     * formatting throws, the raw value stays without its formatted partner.
     */
    public ExceptionReport putTime(long time) {
        try {
            put(Base64Decryptor.decrypt(new byte[]{}, 124), time);
            String dateFormateTime = (new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 76), Locale.getDefault())).format(new Date(time));
            put(StringDecoder.decode(new byte[]{}, 161), dateFormateTime);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

        return this;
    }

    /**
     * A null or empty tag is skipped, even though the parameter is marked NonNull.
     */
    public ExceptionReport putTag(@NonNull String tag) {
        if (!TextUtils.isEmpty(tag)) {
            put(StringDecoder.decode(new byte[]{}, 41), tag);
        }

        return this;
    }

    /**
     * Stores the tracker's state and its running-task list under two keys; the tracker must be
     * non-null.
     */
    public ExceptionReport putActivityState(ActivityTracker tracker) {
        this.put(StringDecoder.decode(new byte[]{}, 252), tracker.toJson());
        this.put(StringDecoder.decode(new byte[]{}, 4), tracker.getRunningTasksJson());
        return this;
    }

    /**
     * A null map stores an empty array. Otherwise each entry becomes one object holding its key
     * and count, so an entry "a"→2 yields one object with those two values. Any exception is
     * dropped silently, and the array is then never stored.
     */
    public ExceptionReport putCounts(Map<String, Integer> counts) {
        JSONArray countObject = new JSONArray();

        try {
            if (counts == null) {
                this.data.put(Base64Decryptor.decrypt(new byte[]{}, 122), countObject);
                return this;
            }

            Set<String> keys = counts.keySet();
            for (String key : keys) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, 19), key);
                jsonObject.put(Base64Decryptor.decrypt(new byte[]{}, 134), counts.get(key));
                countObject.put(jsonObject);
            }

            this.data.put(Base64Decryptor.decrypt(new byte[]{}, 104), countObject);
        } catch (Exception e) {
        }

        return this;
    }

    /**
     * org.json removes the message key when error_msg is null instead of storing null.
     */
    public ExceptionReport putCodeAndMessage(int error_code, String error_msg) {
        try {
            this.data.put(Base64Decryptor.decrypt(new byte[]{}, 49), error_code);
            this.data.put(StringDecoder.decode(new byte[]{}, 96), error_msg);
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }

        return this;
    }

    /**
     * A non-empty list is stored as an array. A null or empty list stores an empty array, each
     * branch using its own key lookup.
     */
    public ExceptionReport putStrings(List<String> strings) {
        JSONArray countObject = new JSONArray();
        if (strings != null && !strings.isEmpty()) {
            Iterator iterator = strings.iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                countObject.put(key);
            }

            this.put(StringDecoder.decode(new byte[]{}, 21), countObject);
        }else {
            this.put(Base64Decryptor.decrypt(new byte[]{}, 78), countObject);
        }


        return this;

    }

    public ExceptionReport putObject(JSONObject object) {
        this.put(StringDecoder.decode(new byte[]{}, 18), object);
        return this;
    }

    /**
     * A null value removes the key under org.json rules. Failures such as NaN numbers or a null
     * key are logged, not thrown, so chained calls keep going.
     */
    public void put(@NonNull String key, @Nullable Object value) {
        try {
            this.data.put(key, value);
        } catch (Exception e) {
            DebugLog.logError(e);
        }

    }

}
