/*
 * Handles the HTTP reply to a BuyChannelRequest. It parses the body as JSON, and when the status
 * field is 200 and the data field decodes to a non-empty string, that string becomes the buy
 * channel; on every other outcome the buy channel is empty. Each path passes the result to the
 * owning SolarEngineAnalytics through setBuyChannel with the request's channel. Only a reply that
 * parses without error also notifies the shared attribution listener and stores a completion flag.
 */
package com.evtelin.solar;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import app.bitmap.KeyValueStore;
import app.bitmap.StringCodec;
import app.crypto.Base64Decryptor;
import app.text.join.builder.StringJoinHelper;
import app.http.HttpClient;
import app.http.HttpResponse;

import org.json.JSONObject;

/**
 * Holds the originating request so the reply can reach its analytics instance and channel; the URL
 * is kept only for logging.
 */
public class BuyChannelCallback implements HttpClient.Callback2 {
    public final BuyChannelRequest request;
    public final String url;

    public BuyChannelCallback(BuyChannelRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onResponse(HttpResponse response) {
        // The value returned by getUrl is treated as the JSON response body. A null or empty value
        // skips parsing and reports an empty buy channel.
        String resultJson = response.getUrl();
        StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 249)).append(url);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 170), StringJoinHelper.joinValue(new byte[]{}, 12, builder, resultJson));

        if (!TextUtils.isEmpty(resultJson)) {
            try {
                JSONObject object = new JSONObject(resultJson);
                // optInt yields 0 when the field is missing or not numeric, which takes the
                // non-200 branch.
                int status = object.optInt(StringDecoder.decryptString(new byte[]{}, 1));
                String buyChannel = "";
                if (status == 200) {
                    // 成功，解析 buyChannel
                    String data = object.optString(StringDecoder.decryptString(new byte[]{}, 133));
                    AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 15), Base64Decryptor.decodeString(new byte[]{}, 111) + data);

                    if (!TextUtils.isEmpty(data)) {
                        // data is passed through StringCodec.decode before use. An empty decoded
                        // value leaves buyChannel as the empty string.
                        data = StringCodec.decode(data);
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 96), StringDecoder.decryptString(new byte[]{}, 208) + data);

                        if (!TextUtils.isEmpty(data)) {
                            buyChannel = data; // 使用获取到的 data 作为买量归因
                        } else {
                            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 56), Base64Decryptor.decodeString(new byte[]{}, 178)); // 解码失败
                        }
                    } else {
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 19), Base64Decryptor.decodeString(new byte[]{}, 223)); // data 为空
                    }
                } else {
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 54), Base64Decryptor.decodeString(new byte[]{}, 123) + status); // 业务状态码异常
                }

                // 上报买量归因，失败时为空字符串
                request.analytics.setBuyChannel(request.channel, buyChannel);
                // Reached only after the JSON parsed, so an empty reply or a parse error never
                // notifies the listener or sets the flag below.
                if (SolarEngineAnalytics.mSolarAttributionResultListener != null) {
                    SolarEngineAnalytics.mSolarAttributionResultListener.onFinish(); // 调用注册的完成回调
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 151), Base64Decryptor.decodeString(new byte[]{}, 84));
                }
                KeyValueStore.putBoolean3(Base64Decryptor.decodeString(new byte[]{}, 137), true); // 保存标志位
                // Returning here keeps the fallback at the end of the method from reporting a
                // second, empty buy channel.
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 151), Base64Decryptor.decodeString(new byte[]{}, 132) + e.getMessage());
            }
        } else {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 51), Base64Decryptor.decodeString(new byte[]{}, 208)); // 响应为空
        }

        // 异常或响应为空时上报空的买量归因字符串
        request.analytics.setBuyChannel(request.channel, "");
    }
}
