/*
 * Forwards a report payload nested inside an ad's extension JSON to the event reporter held by
 * ServiceLocator, tagging it with the ad network name. The first report that reaches a non-null
 * reporter also registers one listener on it, which logs ad errors. A daily counter in
 * KeyValueStore is cleared once a full day has passed since the stored window start.
 */
package app.ad.boxutil;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.registry.service.ServiceLocator;
import app.ads.callback.AdEventListener;
import app.bitmap.AppLog2;
import app.bitmap.KeyValueStore;
import app.crypto.Base64Decryptor;
import app.lib.text.format.MessageAppender;

import org.json.JSONObject;

/**
 * 广告工具类
 * 提供广告事件上报和每日计数重置
 */
public class BoxAdUtil {
    private static String TAG = "BoxAdUtil"; // 日志标签
    /**
     * 广告事件上报方法
     * 从扩展数据中取出上报内容，附上广告网络后上报
     * 
     * @param network 广告网络名称
     * @param extend 扩展数据JSON字符串
     */
    public static void reportEvent(String network, String extend) {
        // A null extend is logged and returns, while an empty string is logged first and then
        // dropped by the isEmpty check below.
        if (extend == null) {
            AppLog2.logDebugTraced(TAG, StringDecoder.decryptString(new byte[]{}, 13));
            return;
        }
        
        StringBuilder builder = new StringBuilder();
        MessageAppender.appendPrefix(new byte[]{}, 54, builder, network);
        AppLog2.logDebugTraced(TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 158)).append(extend).toString());
        
        if (TextUtils.isEmpty(extend)) return;
        
        try {
            JSONObject json = new JSONObject(extend);
            // The payload is itself a JSON string held under one key of the outer object. A
            // missing key falls back to the default, and a value equal to the sentinel checked
            // next ends the call without reporting.
            String jsonString = json.optString(StringDecoder.decryptString(new byte[]{}, 181), StringDecoder.decryptString(new byte[]{}, 87));
            if(jsonString.equals(StringDecoder.decryptString(new byte[]{}, 201))) return;
            
            // Both this parse and the outer one can throw, and the catch only logs, so bad input
            // sends nothing.
            JSONObject reportData = new JSONObject(jsonString);
            reportData.put(Base64Decryptor.decodeString(new byte[]{}, 26), network);
            
            // With no reporter, nothing is sent and no listener is registered.
            if (ServiceLocator.eventReporter == null) {
                AppLog2.logDebugTraced(TAG,StringDecoder.decryptString(new byte[]{}, 254));
                return;
            }
            
            // After the first registration adListener stays non-null, so setListener runs just
            // once while the static field holds it.
            if(adListener == null){
                registerListener();
            }

            AppLog2.logDebugTraced(TAG, Base64Decryptor.decodeString(new byte[]{}, 160) + reportData);
            ServiceLocator.eventReporter.report(reportData.toString());
        } catch (Exception e) {
            AppLog2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 22) + e);
        }
    }
    
    /**
     * 获取日志标签
     * 
     * @return 日志标签
     */
    public static String getTag() {
        return TAG;
    }



    /**
     * This stays null until a report reaches a non-null reporter, and the static field keeps the
     * registered listener referenced.
     */
    private static AdEventListener adListener;
    private  static void registerListener() {
        adListener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdError(String error) {
                // Only errors produce output; every other callback body is empty.
                AppLog2.logDebugTraced(getTag(), StringDecoder.decryptString(new byte[]{}, 253) + error);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdReward(int amount) {
            }
        };
        ServiceLocator.eventReporter.setListener(adListener);
    }

    /**
     * One day is 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long ONE_DAY_MS = 86_400_000L;

    /**
     * 重置每日计数器
     */
    public static void resetDailyCounter() {
        // A missing timestamp defaults to 0, so on a fresh store the first call resets at any
        // present-day clock value.
        long last = KeyValueStore.getLong4(StringDecoder.decryptString(new byte[]{}, 86), 0L);
        long now = System.currentTimeMillis();
        // 超过一天则清零并重置窗口
        if (now >= last + ONE_DAY_MS) {
            // For example, a window stored at 1,000,000 ms resets once now reaches 87,400,000. The
            // new window starts at now rather than at last plus one day, so window starts follow
            // call times.
            KeyValueStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 139), 0);
            KeyValueStore.putLong3(Base64Decryptor.decodeString(new byte[]{}, 11), now);
        }
    }

}
