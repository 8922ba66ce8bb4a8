/*
 * Builds signed request data from constant fields decoded at runtime. buildBaseJson returns a JSON
 * string holding a formatted local time, one random UUID and a HashUtil digest of the concatenated
 * values. buildSignedQuery appends parameters to a URL: it encrypts the access key id with a
 * decoded public key through CryptoUtils.rsaEncrypt, encrypts a decoded prefix plus the current
 * millisecond time using the access key id as the symmetric key, signs the concatenated values
 * with CryptoUtils.macSign, then writes each JSON entry as key, separator, value and delimiter.
 */
package com.bytedance.sdk.openadsdk.core.network;

import com.strings.codec.runtime.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.UUID;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建签名过的请求参数
 */
public class SignedRequestBuilder {
    /**
     * Despite its name, the argument is a plain epoch-millisecond time, formatted with a decoded
     * pattern in the device's default time zone.
     */
    private static String formatTime(long totp) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{},164));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(totp);
        return format.format(cal.getTime());
    }

    public static String buildBaseJson() {
        String json;
        JSONObject obj = new JSONObject();
        try {
            String staticField1 = StringDecoder.decryptString(new byte[]{},157);
            obj.put(Base64Decryptor.decodeString(new byte[]{},7), staticField1);
            String staticField2 = Base64Decryptor.decodeString(new byte[]{},195);
            obj.put(StringDecoder.decryptString(new byte[]{},10), staticField2);
            String dateTime = formatTime(System.currentTimeMillis());
            obj.put(StringDecoder.decryptString(new byte[]{},33), dateTime);
            String staticField3 = StringDecoder.decryptString(new byte[]{},67);
            obj.put(Base64Decryptor.decodeString(new byte[]{},110), staticField3);
            String staticField4 = StringDecoder.decryptString(new byte[]{},132);
            obj.put(Base64Decryptor.decodeString(new byte[]{},189), staticField4);
            String requestId = UUID.randomUUID().toString();
            obj.put(StringDecoder.decryptString(new byte[]{},11), requestId);
            // The same UUID is stored under two keys and appears twice in the digest input below.
            obj.put(StringDecoder.decryptString(new byte[]{},17), requestId);
            // The digest input order differs from the insertion order, so a verifier must rebuild
            // exactly field1, field4, id, time, id, field2, field3.
            json = staticField1 + staticField4 + requestId + dateTime + requestId + staticField2 + staticField3;
            String sign = HashUtil.digest(json);
            obj.put(Base64Decryptor.decodeString(new byte[]{},224), sign);
        } catch (JSONException e) {
        }
        // If a put throws, the fields added before it are still returned, without a sign entry.
        return obj.toString();
    }
    
    public static String buildSignedQuery(String url, String accessKeyId) {
        StringBuilder generatedSignedUrl = new StringBuilder(url);
        // The delimiter that separates the URL from the appended parameters.
        generatedSignedUrl.append(StringDecoder.decryptString(new byte[]{},166));
        try {
            JSONObject obj = new JSONObject();
            String staticParam1 = StringDecoder.decryptString(new byte[]{},89);
            obj.put(Base64Decryptor.decodeString(new byte[]{},143), staticParam1);
            String staticParam2 = Base64Decryptor.decodeString(new byte[]{},23);
            obj.put(Base64Decryptor.decodeString(new byte[]{},207), staticParam2);
            String staticParam3 = Base64Decryptor.decodeString(new byte[]{},153);
            obj.put(StringDecoder.decryptString(new byte[]{},2), staticParam3);
            String staticParam4 = Base64Decryptor.decodeString(new byte[]{},53);
            obj.put(Base64Decryptor.decodeString(new byte[]{},139), staticParam4);
            // A null accessKeyId throws here and reaches the catch, so the method returns null.
            String encryptAkid = CryptoUtils.rsaEncrypt(accessKeyId.getBytes(),
                    Base64Decryptor.decodeString(new byte[]{},166));
            obj.put(Base64Decryptor.decodeString(new byte[]{},219), encryptAkid);
            final long totp = System.currentTimeMillis();
            // The access key id doubles as the symmetric key, so its byte length must fit the
            // cipher or encryptValue becomes "".
            String encryptValue = CryptoUtils.symmetricCrypt(true,
                    (StringDecoder.decryptString(new byte[]{},35) + totp).getBytes(),
                    accessKeyId);
            obj.put(StringDecoder.decryptString(new byte[]{},225), encryptValue);
            String signKey = StringDecoder.decryptString(new byte[]{},252);
            // Signature input order is param1, param2, param3, encryptAkid, encryptValue, param4,
            // which differs from the order of the puts above, so the receiver must follow this
            // array.
            String[] signParams = {
                    staticParam1,
                    staticParam2,
                    staticParam3,
                    encryptAkid,
                    encryptValue,
                    staticParam4
            };
            StringBuilder signBuilder = new StringBuilder();
            for (String param : signParams) {
                signBuilder.append(param);
            }
            String sign = CryptoUtils.macSign(signBuilder.toString(), signKey);
            obj.put(Base64Decryptor.decodeString(new byte[]{},21), sign);
            Iterator<?> it = obj.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Every value stored above is a string, so getString returns it unchanged.
                String value = obj.getString(key);
                generatedSignedUrl.append(key);
                generatedSignedUrl.append(Base64Decryptor.decodeString(new byte[]{},188));
                generatedSignedUrl.append(value);
                generatedSignedUrl.append(StringDecoder.decryptString(new byte[]{},11));
            }
            // Drops the last character, which ends the final pair's delimiter; for two entries, k1
            // S v1 D k2 S v2 D loses its trailing D.
            generatedSignedUrl.deleteCharAt(generatedSignedUrl.length() - 1);
            return generatedSignedUrl.toString();
        } catch (Exception e) {
            // Any failure yields null rather than a partly built URL.
            return null;
        }
    }
}
