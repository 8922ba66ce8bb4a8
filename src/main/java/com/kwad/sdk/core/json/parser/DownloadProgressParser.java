/*
 * Maps a DownloadProgressHandler.DownloadProgress to and from a JSONObject with five fields: two
 * doubles, an int and two longs. The public interface methods cast the generic JsonModel and
 * delegate to the private static helpers, so passing any other model type throws
 * ClassCastException. Each JSON key is produced at runtime by a decoder call rather than held as a
 * literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadProgressParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((DownloadProgressHandler.DownloadProgress) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DownloadProgressHandler.DownloadProgress) jsonModel, jSONObject);
    }

    /**
     * Overwrites every field, so a key absent from the JSON resets that field to the opt* default:
     * 0 for the int and the longs, NaN for the doubles.
     */
    private static void fillFromJson(DownloadProgressHandler.DownloadProgress downloadProgress, JSONObject jSONObject) {
        // A null object returns at once and leaves the model unchanged.
        if (jSONObject == null) {
            return;
        }
        downloadProgress.progress = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 72));
        downloadProgress.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 29));
        downloadProgress.totalBytes = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 189));
        downloadProgress.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 135));
        downloadProgress.secondaryProgress = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 191));
    }

    /**
     * Reuses the caller's object when one is given, so keys already in it survive; returns that
     * object or a new one, never null.
     */
    private static JSONObject toJson(DownloadProgressHandler.DownloadProgress downloadProgress, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        double progress = downloadProgress.progress;
        // Zero values are left out. NaN, which optDouble returns for a missing key, is not equal
        // to 0.0, so it passes this check and is written.
        if (progress != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 172), progress);
        }
        int status = downloadProgress.status;
        if (status != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 213), status);
        }
        long totalBytes = downloadProgress.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), totalBytes);
        }
        long soFarBytes = downloadProgress.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 86), soFarBytes);
        }
        double secondaryProgress = downloadProgress.secondaryProgress;
        if (secondaryProgress != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 57), secondaryProgress);
        }
        return jSONObject;
    }
}
