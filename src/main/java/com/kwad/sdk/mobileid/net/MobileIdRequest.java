/*
 * Builds the body of a signed request to the mobile-id URL from SdkInfo. Each getBody call makes a
 * fresh request id and formatted timestamp, signs them with a fixed key and secret by hashing
 * their concatenation, and puts timestamp, signature, request id, key and one more constant into
 * the body. buildBaseBody adds nothing in this class.
 */
package com.kwad.sdk.mobileid.net;

import android.annotation.SuppressLint;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.SdkInfo;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import app.crypto.Base64Decryptor;
import guard.runtime.text.concat.impl.StringConcat;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {
    /**
     * Static, so it is shared by all instances and overwritten on every getBody call; the
     * signature and the body field both use the value from the same call.
     */
    private static String requestId;

    private static String generateUuid() {
        return UUID.randomUUID().toString().replace(Base64Decryptor.decodeString(new byte[]{}, 73), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        Date now = new Date();
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 32));
        return sdf.format(now);
    }

    private static String getIdKey() {
        return StringDecoder.decryptString(new byte[]{}, 222);
    }

    private static String getSecret() {
        return Base64Decryptor.decodeString(new byte[]{}, 75);
    }

    /**
     * @param timestamp 当前格式化时间
     * @param requestId 一次请求的唯一id
     * @return 签名串
     */
    private static String sign(String timestamp, String requestId) {
        StringBuilder builder = new StringBuilder();
        StringConcat.appendAll(builder, getIdKey(), timestamp, requestId);
        builder.append(Base64Decryptor.decodeString(new byte[]{}, 108)).append(getSecret());
        return HashUtils.hash(builder.toString());
    }

    @Override
    public final void buildBaseBody() {
    }

    @Override
    public final JSONObject getBody() {
        // If any step throws, the error is reported and the body is still returned with whatever
        // fields were put before the failure.
        try {
            requestId = generateUuid();
            String timestamp = currentTimestamp();
            String sign = sign(timestamp, requestId);
            putBody(Base64Decryptor.decodeString(new byte[]{}, 47), timestamp);
            putBody(Base64Decryptor.decodeString(new byte[]{}, 59), sign);
            putBody(StringDecoder.decryptString(new byte[]{}, 45), requestId);
            putBody(Base64Decryptor.decodeString(new byte[]{}, 32), getIdKey());
            putBody(Base64Decryptor.decodeString(new byte[]{}, 159), StringDecoder.decryptString(new byte[]{}, 86));
        } catch (Throwable e) {
            reportSdkCaughtException(e);
        }

        return mBodyParams;
    }

    @Override
    public final String getUrl() {
        return SdkInfo.getMobileIdUrl();
    }
}
