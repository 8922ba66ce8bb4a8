/*
 * Adds a user id to outgoing request URLs and header maps, but only when isAllowed reports both
 * debug mode and the SDK manager's switch as on. appendAuthParam and addHeaders each read the user
 * id from AdSdkManager and skip it when empty. appendAuthParam takes its parameter name from
 * getParamName, which caches the Base64-decoded name in a static field. readFile and
 * replaceIfContains stand apart: one reads a whole text file from a built path, the other swaps a
 * fixed substring for a caller-supplied domain.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;

import app.crypto.oOoo0O00;

public class AdUrlUtils {
    /**
     * Filled lazily by getParamName; while null or empty, each call decodes it again.
     */
    private static String cachedValue;

    public static String appendAuthParam(String url) {
        try {
            // Any Throwable, including one from Uri parsing, reaches the catch, which returns the
            // input unmodified.
            if (!isAllowed()) return url;
            String userId = AdSdkManager.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) return url;
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(
                    getParamName(),
                    userId);
            // A second fixed pair follows the user id, so the query ends with the user id
            // parameter and then this pair.
            builder.appendQueryParameter(oOoo0O00.oOoo0O00(new byte[]{}, 195), OoO.oOoo0O00(new byte[]{}, 47));
            return builder.toString();
        } catch (Throwable ignored) {
            return url;
        }
    }

    public static String readFile(String filename) {
        StringBuilder builder = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            String dirName = OoO.oOoo0O00(new byte[]{}, 47);
            // The path is three generated pieces joined around the directory name, with the
            // caller's filename last.
            String path = oOoo0O00.oOoo0O00(new byte[]{}, 10) + dirName +
                    oOoo0O00.oOoo0O00(new byte[]{}, 188) +
                    filename;
            File file = new File(path);
            if (!file.exists()) return null;
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String line;
            // readLine drops line terminators, so a multi-line file comes back as one joined
            // string.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            return builder.toString();

        } catch (Exception e) {
            // After a failure, execution continues past the finally and returns whatever lines
            // were read so far, possibly an empty string.
            Logger2.logError(e);
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return builder.toString();
    }


    // Query parameter name, decoded once and cached
    public static String getParamName() {
        if (TextUtils.isEmpty(cachedValue)) {
            byte[] data = Base64.decode(oOoo0O00.oOoo0O00(new byte[]{}, 247), Base64.DEFAULT);
            cachedValue = new String(data);
        }
        return cachedValue;
    }

    public static boolean isAllowed() {
        // Debug mode is checked first, so the manager's switch is only read when debug mode is on.
        if (!Logger2.isDebugMode()) return false;
        return AdSdkManager.getInstance().isSwitchEnabled();
    }

    public static String replaceIfContains(String text, String targetDomain) {
        // Occurrences of the second generated string are replaced by targetDomain only when text
        // contains the first; otherwise text is returned as is. A null text throws here.
        if (text.contains(OoO.oOoo0O00(new byte[]{}, 90))) {
            return text.replace(OoO.oOoo0O00(new byte[]{}, 253), targetDomain);
        }
        return text;
    }

    public static void addHeaders(Map<String, String> headers) {
        if (isAllowed()) {
            // This header is written whenever allowed, even with no user id; put overwrites any
            // earlier value under either key.
            headers.put(OoO.oOoo0O00(new byte[]{}, 80),
                    oOoo0O00.oOoo0O00(new byte[]{}, 221));
            String userId = AdSdkManager.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                headers.put(oOoo0O00.oOoo0O00(new byte[]{}, 166), userId);
            }
        }
    }
}
