/*
 * Decides whether a show may happen, using a DailyShowLimit record kept as JSON in a private
 * SharedPreferences file. The stored record is loaded and asked via canShow with the interval and
 * maximum count from SdkConfigs. A missing key counts as a first show. Only an allowed outcome
 * writes the updated record back, so a denied check leaves the stored data unchanged.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.logging.Logger2;

import app.crypto.Base64Decryptor;
import app.support.log.builder.StringBuilderHelper;

import org.json.JSONObject;

public final class ShowLimitStorage {

    public static boolean shouldShow(Context context) {
        // A null context is treated as a denial, and no preferences are touched.
        if (context == null) {
            return false;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(Base64Decryptor.decodeString(new byte[]{}, 159), 0);
        boolean canShow = false;
        DailyShowLimit dailyShowLimit = new DailyShowLimit();
        if (sharedPreferences.contains(StringDecoder.decryptString(new byte[]{}, 160))) {
            String string = sharedPreferences.getString(StringDecoder.decryptString(new byte[]{}, 63), null);
            // On an empty string the record keeps its defaults, with lastShowTime 0, so canShow
            // allows it and records it; a parse error is logged and evaluation continues.
            if (!TextUtils.isEmpty(string)) {
                try {
                    dailyShowLimit.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            canShow = dailyShowLimit.canShow(SdkConfigs.getShowIntervalHours(), SdkConfigs.getMaxShowCount());
            String tag = StringDecoder.decryptString(new byte[]{}, 152);
            StringBuilder sb = new StringBuilder(
                    StringDecoder.decryptString(new byte[]{}, 238)
            );
            StringBuilderHelper.appendBooleanAndLog(sb, canShow, tag);
        } else {
            Logger2.d(
                    StringDecoder.decryptString(new byte[]{}, 189),
                    Base64Decryptor.decodeString(new byte[]{}, 231)
            );
            // With no stored record this is the first show, so it is recorded with count 1 and
            // allowed.
            dailyShowLimit.recordShow();
            canShow = true;
        }
        // When the show is allowed, canShow or recordShow has already updated the record, so the
        // saved JSON includes this show; apply writes asynchronously.
        if (canShow) {
            sharedPreferences.edit()
                    .putString(
                            Base64Decryptor.decodeString(new byte[]{}, 217),
                            dailyShowLimit.toJson().toString()
                    ).apply();
        }
        return canShow;
    }
}
