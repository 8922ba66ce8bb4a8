/*
 * Receives crash SDK callbacks through ICrashClient, writes debug traces for them and supplies
 * custom report data when the SDK asks. Tag and message texts come from Base64Decryptor,
 * StringDecoder and DecodingAppender calls, so their content is only known at run time.
 * onGetCallbackInfo reads three static fields of a class named at run time by reflection. It then
 * picks one of three branches by comparing reportType with decoded strings, and any failure is
 * logged and yields null. onLogGenerated also forwards the error code to AnalyticsReporter, and
 * onBeforeUploadLog passes the file through unchanged.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import app.crypto.Base64Decryptor;
import app.crypto.append.DecodingAppender;
import app.bitmap.AppLog2;

import com.strings.codec.runtime.StringDecoder;
import com.lannelin.AnalyticsReporter;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Crash log client.
 * Implements the crash SDK's ICrashClient interface for logging crash events.
 */
public class CrashLogClient implements ICrashClient {

    @Override
    public void onAddCrashStats(String errorType, int statsCount, int recentCount) {
        String tag = Base64Decryptor.decrypt(new byte[]{}, 74);
        StringBuilder builder = new StringBuilder();
        // DecodingAppender adds decoded text with the error type, then the stats count. The recent
        // count is appended last, after one more decoded string.
        DecodingAppender.appendString(new byte[]{}, 165, builder, errorType);
        DecodingAppender.appendInt(new byte[]{}, 218, builder, statsCount);
        AppLog2.logDebugTraced(tag,
                builder.append(StringDecoder.decryptString(new byte[]{}, 123)).append(recentCount).toString());
    }

    @Override
    public void onCrashRestarting(boolean serviceRestarting) {
        AppLog2.logDebugTraced(
                Base64Decryptor.decrypt(new byte[]{}, 69),
                StringDecoder.decryptString(new byte[]{}, 44) + serviceRestarting);
    }

    @Override
    public String onGetCallbackInfo(String reportType, boolean detectContext) {
        // Read UMCrash internals by reflection and answer the requested callback type
        try {
            // If the class, a field or the method is absent, the lookup throws. The outer catch
            // turns that into a logged error and a null result.
            Class<?> umcrashUtils = Class.forName(StringDecoder.decryptString(new byte[]{}, 177));
            Field logInfosField = umcrashUtils.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 232));
            logInfosField.setAccessible(true);
            // get(null) reads a static field, and the cast assumes it holds a list of strings. If
            // the list is null, size() below throws, and the outer catch handles it.
            ArrayList<String> logInfos = (ArrayList<String>) logInfosField.get(null);

            Field callbackField = umcrashUtils.getDeclaredField(Base64Decryptor.decrypt(new byte[]{}, 133));
            callbackField.setAccessible(true);
            UMCrashCallback callback = (UMCrashCallback) callbackField.get(null);

            Field contextField = umcrashUtils.getDeclaredField(Base64Decryptor.decrypt(new byte[]{}, 211));
            contextField.setAccessible(true);
            Context ctx = (Context) contextField.get(null);

            AppLog2.logDebugTraced(
                    StringDecoder.decryptString(new byte[]{}, 159),
                    Base64Decryptor.decrypt(new byte[]{}, 162) + logInfos.size()
                            + Base64Decryptor.decrypt(new byte[]{}, 121) + callback
                            + Base64Decryptor.decrypt(new byte[]{}, 51) + ctx);

            if (StringDecoder.decryptString(new byte[]{}, 126).equals(reportType)) {
                // Build JSON payload from logInfos
                String json;
                try {
                    // An empty list yields null rather than a payload with no entries.
                    if (logInfos.size() <= 0) return null;
                    JSONObject payload = new JSONObject();
                    payload.put(StringDecoder.decryptString(new byte[]{}, 208), 0);
                    payload.put(Base64Decryptor.decrypt(new byte[]{}, 29), StringDecoder.decryptString(new byte[]{}, 67));
                    JSONArray entries = new JSONArray();
                    // Null entries are skipped, so three stored infos with one null give an array
                    // of two objects.
                    for (int i = 0; i < logInfos.size(); i++) {
                        String info = logInfos.get(i);
                        if (info != null) {
                            JSONObject entry = new JSONObject();
                            entry.put(Base64Decryptor.decrypt(new byte[]{}, 217), info);
                            entries.put(entry);
                        }
                    }
                    payload.put(Base64Decryptor.decrypt(new byte[]{}, 24), entries);
                    json = payload.toString();
                } catch (Throwable t) {
                    return null;
                }
                // Logging sits in its own try, so a logging failure cannot lose the JSON that is
                // already built.
                try {
                    Log.i(StringDecoder.decryptString(new byte[]{}, 33), Base64Decryptor.decrypt(new byte[]{}, 0) + json);
                } catch (Throwable t) {
                    // ignore
                }
                return json;
            } else if (Base64Decryptor.decrypt(new byte[]{}, 55).equals(reportType)) {
                // Invoke a private method of the same class with the stored context
                Method getDebugInfo = umcrashUtils.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 182), Context.class);
                getDebugInfo.setAccessible(true);
                // invoke(null, ...) calls a static method, with ctx passed exactly as read from
                // the field.
                String debugInfo = (String) getDebugInfo.invoke(null, ctx);
                AppLog2.logDebugTraced(
                        StringDecoder.decryptString(new byte[]{}, 88),
                        Base64Decryptor.decrypt(new byte[]{}, 68) + debugInfo);
                return debugInfo;
            } else if (StringDecoder.decryptString(new byte[]{}, 244).equals(reportType)) {
                if (callback != null) {
                    String callbackData = callback.onCallback();
                    if (callbackData == null) return null;
                    // The 256-byte limit is measured on the trimmed text in the platform default
                    // charset, but the untrimmed text is what gets split or returned. For example,
                    // 300 ASCII characters go to splitByByte.
                    if (callbackData.trim().getBytes().length > 256) {
                        return UMCrashUtils.splitByByte(callbackData, 256);
                    }
                    return callbackData;
                }
                return null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.logError(
                    StringDecoder.decryptString(new byte[]{}, 150),
                    StringDecoder.decryptString(new byte[]{}, 79) + t);
        }
        // Reached when reportType matches none of the three branches, or after a caught failure.
        return null;
    }

    @Override
    public void onLogGenerated(File logFile, String errorCode) {
        String tag = Base64Decryptor.decrypt(new byte[]{}, 190);
        StringBuilder builder = new StringBuilder();
        DecodingAppender.appendString(new byte[]{}, 213, builder, errorCode);
        AppLog2.logDebugTraced(tag,
                builder.append(Base64Decryptor.decrypt(new byte[]{}, 61)).append(logFile.toString()).toString());
        // Only errorCode is forwarded; the file path goes to the trace alone.
        AnalyticsReporter.reportError(errorCode);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        // Returning the same file leaves the upload unchanged.
        return file;
    }

    @Override
    public void onClientProcessLogGenerated(String s, File file, String s2) {
    }
}
