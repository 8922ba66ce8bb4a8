/*
 * Opens the file at the given path with ZipReader, passes the parsed result to ZipAligner.align
 * with the magic-check and align flags, and returns true on success or false when any Throwable
 * escapes. When reportCode is non-zero, the outcome, elapsed time, any error and a built message
 * go to sendReport, which packs them into JSON objects and dispatches an ALIGN_EVENT through
 * CallbackDispatcher.
 */
package com.bytedance.pangle.util.align;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.callback.CallbackDispatcher;
import com.bytedance.pangle.log.LogFormatter;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.align.model.ParsedConfig;
import com.bytedance.pangle.util.align.zip.ZipReader;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import FormatPackage.ParamBuilder;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadReporter {

    /**
     * reportCode 0 disables reporting; 1 and 2 choose between two pairs of status codes, and any
     * other non-zero value still reports with code 0. Example: reportCode 2 and align throwing
     * give codeNegTwo, the elapsed milliseconds and the thrown error.
     */
    public static boolean recordLoad(String path, boolean isCheckMagic, boolean isAlign, String pluginPkg, int reportKey, int reportCode) {

        // Start time for the duration passed to sendReport, measured up to the moment each report
        // is sent.
        long startTime = System.currentTimeMillis();

        boolean ret = true;

        int code = 0;
        try {
            ZipReader zipReader = new ZipReader();
            ParsedConfig parsedConfig = zipReader.open(path);
            ZipAligner zipAligner = new ZipAligner(parsedConfig);
            zipAligner.align(isCheckMagic, isAlign);
        } catch (Throwable e) {
            // If logging the failure itself throws, the failure is still reported below and then
            // the logging error is rethrown, so the caller sees that error instead of a false
            // result.
            try {
                ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 193), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 171)).append(path).append(StringDecoder.decryptString(new byte[]{}, 85)).append(isCheckMagic).append(StringDecoder.decryptString(new byte[]{}, 157)).append(isAlign).toString(), e);
            } catch (Throwable reportError) {
                // 错误日志本身失败时，仍上报失败结果后再抛出
                if (reportCode != 0) {
                    if (reportCode == 1) {
                        code = CallbackDispatcher.StatusCode.codeNegOne;
                    } else if (reportCode == 2) {
                        code = CallbackDispatcher.StatusCode.codeNegTwo;
                    }

                    StringBuilder reportMsg = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 181)).append(isAlign);
                    String msg = ParamBuilder.StringBuilderHelper.buildMessage(new byte[]{}, 105, reportMsg, isCheckMagic);

                    ZeusLogger.d(Base64Decryptor.decodeString(new byte[]{}, 94), Base64Decryptor.decodeString(new byte[]{}, 131) + msg);

                    sendReport(code, pluginPkg, reportKey, System.currentTimeMillis() - startTime, e, msg);
                }
                throw reportError;
            }

            if (reportCode != 0) {
                if (reportCode == 1) {
                    code = CallbackDispatcher.StatusCode.codeNegOne;
                } else if (reportCode == 2) {
                    code = CallbackDispatcher.StatusCode.codeNegTwo;
                }

                StringBuilder reportMsg = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 170)).append(isAlign);
                String msg = ParamBuilder.StringBuilderHelper.buildMessage(new byte[]{}, 109, reportMsg, isCheckMagic);

                ZeusLogger.d(Base64Decryptor.decodeString(new byte[]{}, 122), StringDecoder.decryptString(new byte[]{}, 49) + msg);

                sendReport(code, pluginPkg, reportKey, System.currentTimeMillis() - startTime, e, msg);
            }

            // Failure result, reached once the error is logged and, when enabled, reported.
            return false;
        }

        // Success path: the positive status codes are chosen and no Throwable is attached to the
        // report.
        if (reportCode != 0) {
            if (reportCode == 1) {
                code = CallbackDispatcher.StatusCode.code1;
            } else if (reportCode == 2) {
                code = CallbackDispatcher.StatusCode.code2;
            }

            StringBuilder reportMsg = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 221)).append(isAlign);
            String msg = ParamBuilder.StringBuilderHelper.buildReport(new byte[]{}, 126, reportMsg, isCheckMagic);

            ZeusLogger.d(Base64Decryptor.decodeString(new byte[]{}, 159), StringDecoder.decryptString(new byte[]{}, 245) + msg);

            sendReport(code, pluginPkg, reportKey, System.currentTimeMillis() - startTime, null, msg);
        }

        return ret;
    }

    /**
     * Fills three JSON objects, the status code, plugin package and type in one, the formatted
     * duration in a second, and msg followed by the formatted Throwable in a third; a
     * JSONException is reported and the dispatch still happens with whatever was filled.
     */
    private static void sendReport(int code, String pluginPkg, int type, long duration, Throwable e, String msg) {
        JSONObject jsonObject = new JSONObject();
        JSONObject err_msg = new JSONObject();
        JSONObject duration_json = new JSONObject();
        try {
            jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 158), LogFormatter.format(code));
            jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 88), LogFormatter.format(pluginPkg));
            jsonObject.putOpt(StringDecoder.decryptString(new byte[]{}, 119), LogFormatter.format(type));
            duration_json.putOpt(StringDecoder.decryptString(new byte[]{}, 204), LogFormatter.formatDuration(duration));
            err_msg.putOpt(Base64Decryptor.decodeString(new byte[]{}, 71), msg + LogFormatter.format(e));
        } catch (JSONException exception) {
            ErrorReporter.report(exception);
        }

        CallbackDispatcher.getInstance().dispatch(CallbackDispatcher.ALIGN_EVENT, jsonObject, duration_json, err_msg);
    }
}
