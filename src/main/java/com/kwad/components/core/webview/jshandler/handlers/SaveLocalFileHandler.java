/*
 * Saves a file sent from a web page. The JavaScript argument is JSON whose payload string holds a
 * name part and encoded file data. handleJsCall parses and writes on a TaskExecutor worker, then
 * sendSuccess or sendError posts the outcome to the UI thread. The Context is held weakly; if it
 * is gone, the call is dropped with no reply.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.encoding.Codecs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.response.model.JsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SaveLocalFileHandler implements WebJsHandler {
    /**
     * One formatter is shared by every instance and handed out through getDateFormat.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 5));
    private final WeakReference<Context> contextRef;

    public SaveLocalFileHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private void sendSuccess(final HandlerCallback javaScriptBridgeCallback) {
        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 4), Base64Decryptor.decodeString(new byte[]{}, 244) + javaScriptBridgeCallback);
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // A null callback only skips the reply; the file has already been written by then.
                if (javaScriptBridgeCallback != null) {
                    javaScriptBridgeCallback.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 157);
    }

    @Override
    public final void handleJsCall(final String str, @NonNull final HandlerCallback javaScriptBridgeCallback) {
        final Context context = this.contextRef.get();
        if (context != null) {
            // Parsing, decoding and writing all run off the UI thread; only the reply is posted
            // back.
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SaveRequest saveRequest = new SaveRequest();
                        // fileName and fileBytes are derived from payload in afterParseJson, not
                        // read directly from the JSON.
                        saveRequest.parseJson(new JSONObject(str));
                        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 9), Base64Decryptor.decodeString(new byte[]{}, 168) + saveRequest.getFileName());
                        String format = SaveLocalFileHandler.getDateFormat().format(new Date());
                        // The last argument is a fixed prefix followed by the current time,
                        // formatted with the shared date format.
                        LocalWriteResult result = LocalFileWriter.write(context, saveRequest.getFileName(), saveRequest.getFileBytes(), StringDecoder.decryptString(new byte[]{}, 104) + format);
                        // Only SUCCESS leads to onSuccess; FAIL and every other result are
                        // reported as errors with distinct codes.
                        if (LocalWriteResult.SUCCESS.equals(result)) {
                            SaveLocalFileHandler.this.sendSuccess(javaScriptBridgeCallback);
                        } else if (LocalWriteResult.FAIL.equals(result)) {
                            SaveLocalFileHandler.this.sendError(javaScriptBridgeCallback, StringDecoder.decryptString(new byte[]{}, 38), -1);
                        } else {
                            SaveLocalFileHandler.this.sendError(javaScriptBridgeCallback, Base64Decryptor.decodeString(new byte[]{}, 198), -2);
                        }
                    } catch (Throwable th) {
                        // Any throwable from parsing, decoding or writing is caught here, so the
                        // web page always gets a reply while the Context is alive.
                        SaveLocalFileHandler.this.sendError(javaScriptBridgeCallback, StringDecoder.decryptString(new byte[]{}, 89) + th.getMessage(), -3);
                    }
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class SaveRequest extends JsonParseable {
        /**
         * Both fields stay null when payload splits into fewer than two parts. fileName also stays
         * null when the first part lacks the expected prefix.
         */
        private byte[] fileBytes;
        private String fileName;
        public String payload;

        // Splits the payload into a name part and the encoded file data.
        @Override
        public void afterParseJson(@Nullable JSONObject jSONObject) {
            super.afterParseJson(jSONObject);
            // String.split treats the separator as a regular expression, and any parts after the
            // second are ignored. A null payload throws NullPointerException here.
            String[] split = this.payload.split(StringDecoder.decryptString(new byte[]{}, 53));
            if (split.length >= 2) {
                String str = split[0];
                if (str.startsWith(StringDecoder.decryptString(new byte[]{}, 35))) {
                    // Drops the first five characters of the name part; for example,
                    // "abcdeReport.pdf" becomes "Report.pdf".
                    this.fileName = str.substring(5);
                }
                // The second part is turned into bytes by the Codecs decoder even when no file
                // name was found.
                this.fileBytes = Codecs.getDecoder().decode(split[1]);
            }
        }

        public final byte[] getFileBytes() {
            return this.fileBytes;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }

    /**
     * Logs the message, then delivers errorCode and errorMsg on the UI thread. The codes are -1
     * for a FAIL write, -2 for any other non-success result and -3 for a thrown error with its
     * message appended.
     */
    private void sendError(final HandlerCallback javaScriptBridgeCallback, final String errorMsg, final int errorCode) {
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 13), Base64Decryptor.decodeString(new byte[]{}, 115) + errorMsg);
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (javaScriptBridgeCallback != null) {
                    javaScriptBridgeCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }
}
