/*
 * Runs on a background executor to ask a configured endpoint for a buy channel. It appends the
 * encoded account id to a base URL read from device config, and posts two device identifiers and
 * the channel as parameters. The reply goes to a BuyChannelCallback.
 */
package com.evtelin.solar;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;

import java.util.HashMap;

import app.bitmap.AppLog2;
import app.bitmap.StringCodec;
import app.crypto.Base64Decryptor;
import app.http.HttpClient2;

/**
 * 异步请求获取买量渠道，结果交给 {@link BuyChannelCallback} 处理
 */
public class BuyChannelRequest implements Runnable{
    public final SolarEngineAnalytics analytics;
    public final String accountId;
    public final String channel;

    public BuyChannelRequest(SolarEngineAnalytics analytics, String accountId, String channel) {
        this.analytics = analytics;
        this.accountId = accountId;
        this.channel = channel;
    }

    @Override
    public void run() {
        // 1. 拼接完整的 URL
        String baseConfigUrl = DeviceInfo.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 255), StringDecoder.decryptString(new byte[]{}, 229));
        // accountId is encoded before it is appended. SolarEngineAnalytics passes the
        // attribution's secretKey value here.
        String fullUrl = baseConfigUrl + StringCodec.encode(accountId);

        // 2. 构造请求参数
        HashMap<String, String> postParams = new HashMap<>();
        String androidId = DeviceInfo.getDeviceUniqueId();
        postParams.put(StringDecoder.decryptString(new byte[]{}, 66), androidId);
        String deviceId = DeviceInfo.getSystemDeviceId();
        postParams.put(StringDecoder.decryptString(new byte[]{}, 107), deviceId);
        postParams.put(Base64Decryptor.decodeString(new byte[]{}, 59), channel);

        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 145), StringDecoder.decryptString(new byte[]{}, 150) + postParams);
        // 3. 发起网络请求
        HttpClient2.getInstance().postWithCallback(fullUrl, null, postParams, new BuyChannelCallback(this, fullUrl), Base64Decryptor.decodeString(new byte[]{}, 89));

    }
}
