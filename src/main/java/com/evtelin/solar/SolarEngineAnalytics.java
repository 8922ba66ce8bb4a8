/*
 * Connects the app's analytics layer to the SolarEngine SDK. init registers two callbacks with
 * AnalyticsManager. The first is a data callback that, for an empty or matching value,
 * pre-initializes and then fully initializes SolarEngine with an app key from manifest meta-data.
 * The second is a completion callback that forwards tracking points to reportTj. Attribution
 * results go through parseJson, which stores numeric keys and reports the channel and campaign to
 * SdkManager; for one particular channel with no device key and no campaign, it defers instead to
 * a BuyChannelRequest that reports later through setBuyChannel. Tracking points that arrive before
 * initialization succeeds wait in eventQueue and are flushed once it does.
 */
package com.evtelin.solar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.callback.FinishCallback;
import app.async.executor.AsyncExecutor;
import app.bitmap.AppLog2;
import app.bitmap.AppUtils;
import app.bitmap.KeyValueStore;
import app.bitmap.StringTable;
import app.config.sync.CompleteCallback;
import app.config.sync.DataCallback;
import app.crypto.Base64Decryptor;
import app.event.AnalyticsManager;
import app.event.AnalyticsProvider;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.text.join.builder.StringJoinHelper;
import app.registry.service.ServiceLocator;
import app.sdk.core.manager.SdkManager;

import org.json.JSONObject;

public class SolarEngineAnalytics extends AnalyticsProvider {

    public static final String TAG = StringDecoder.decryptString(new byte[]{}, 82);
    /**
     * Static, so one listener is shared by every instance. It is notified from several completion
     * routes: attribution skipped, failed with no cached data, parsed, or resolved by
     * BuyChannelCallback. It may be null, and each caller checks for that.
     */
    static FinishCallback mSolarAttributionResultListener;
    /**
     * Set only after initialize reports code 0. Until then reportTj queues events instead of
     * sending them to the SDK.
     */
    public boolean isSolarInitSuccess = false;
    /**
     * Event names waiting for SDK initialization. reportTj appends to it, and the init callback
     * drains and then clears it. A failed init leaves it growing, because the flag stays false.
     */
    private List<String> eventQueue = new ArrayList<>();

    /**
     * 核心初始化和归因逻辑
     */
    private void initSDKAndAttribution(Context context, String appKey) {
        // 设置推广渠道
        String channel = DeviceInfo.getChannel();
        SolarEngineManager.getInstance().setChannel(channel);
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 246), StringBuilderHelper.formatTimer(new byte[]{}, 205, new StringBuilder(), channel));

        // 调试模式开关
        boolean isDebugMode = DeviceInfo.getStoredInt() == 1;
        boolean isImeiEnabled;

        // 获取并处理设备信息
        String deviceBrand = getDeviceBrand();
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 72),
                StringBuilderHelper.buildString(new byte[]{}, 194, new StringBuilder(), deviceBrand));

        // 根据设备品牌决定是否获取IMEI
        if (deviceBrand.contains(Base64Decryptor.decodeString(new byte[]{}, 56))) {
            isImeiEnabled = false;
            StringBuilder brandBuilder = new StringBuilder();
            StringBuilderHelper.appendValue(new byte[]{}, 125, brandBuilder, deviceBrand);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 140), StringBuilderHelper.finishString(new byte[]{}, 205, brandBuilder));
        } else {
            isImeiEnabled = true;
        }

        // 记录调试模式状态
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 241), StringBuilderHelper.formatBoolean(new byte[]{}, 35, new StringBuilder(), isDebugMode));

        // 创建并配置初始化对象
        SolarEngineConfig config = new SolarEngineConfig.Builder()
                .logEnabled() // 开启SDK日志功能
                .enable2GReporting(true)  // 2G网络下也开启信息上报
                .isImeiEnabled(isImeiEnabled) // 是否获取IMEI
                .isDebugModel(isDebugMode) // 调试模式
                .build();

        // When this stored flag is true, no attribution listener is attached and the result
        // listener is notified at once, before initialize is even called.
        boolean isSkipAttribution = KeyValueStore.getBoolean3(Base64Decryptor.decodeString(new byte[]{}, 21), false);
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 179), StringBuilderHelper.formatBoolean(new byte[]{}, 114, new StringBuilder(), isSkipAttribution));
        if (!isSkipAttribution) {
            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionSuccess(JSONObject data) {
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 118), StringDecoder.decryptString(new byte[]{}, 40) + data);
                    parseJson(data);
                }

                @Override
                public void onAttributionFail(int code) {
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 107), StringBuilderHelper.formatIntResult(new byte[]{}, 155, new StringBuilder(), code));
                    JSONObject attrData = SolarEngineManager.getInstance().getAttribution();
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 77), Base64Decryptor.decodeString(new byte[]{}, 186) + attrData);
                    if (attrData != null) {
                        parseJson(attrData);
                    } else {
                        if (mSolarAttributionResultListener != null) {
                            mSolarAttributionResultListener.onFinish();
                        }
                    }
                }
            });
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 43), Base64Decryptor.decodeString(new byte[]{}, 0));
        }else {
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
            }
        }

        // 初始化
        SolarEngineManager.getInstance().initialize(context, appKey, config, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // Code 0 means success. On any other code the flag stays false, and queued events
                // are neither sent nor cleared.
                if (code == 0) {
                    reportkafka(StringDecoder.decryptString(new byte[]{}, 211)); //初始化完成，上报kafka
                    isSolarInitSuccess = true;
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    StringBuilder initBuilder = new StringBuilder();
                    StringBuilderHelper.appendInt(new byte[]{}, 241, initBuilder, code);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 238),
                            StringBuilderHelper.formatTimer(new byte[]{}, 15, initBuilder, distinctId));
                    // The backlog is drained after the flag is set, so later reportTj calls go
                    // straight to the SDK instead of being queued.
                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String event : eventQueue) {
                            trackSoarEngine(event);
                        }
                        eventQueue.clear();
                    }
                } else {
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 57), StringBuilderHelper.formatIntResult(new byte[]{}, 142, new StringBuilder(), code));
                }
            }
        });
    }

    /**
     * 辅助函数：获取小写的设备品牌
     */
    private static String getDeviceBrand() {
        // Falls back from BRAND to MANUFACTURER and finally to an empty string, so the lower-cased
        // result is never null and contains can be called on it directly.
        String brand = android.os.Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = android.os.Build.MANUFACTURER;
        }
        if (TextUtils.isEmpty(brand)) {
            brand = "";
        }
        String lowerBrand = brand.toLowerCase();
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 20), StringBuilderHelper.formatTimer(new byte[]{}, 183, new StringBuilder(), lowerBrand));
        return lowerBrand;
    }

    /**
     * 归因成功或失败后调用的核心解析和数据处理函数。
     *
     * @param object 归因返回的原始 JSON 数据对象。
     */
    private void parseJson(JSONObject object) {
        // Any exception from parsing, storing or reporting is caught below. In that case the
        // listener is not notified and the completion flag is not written for that result.
        String tag = StringDecoder.decryptString(new byte[]{}, 9);
        try {
            AppLog2.logDebugTraced(tag, Base64Decryptor.decodeString(new byte[]{}, 180) + object.toString());
            reportAttributionInfo(object); // 上报归因原始信息

            // 从归因结果中提取关键数据
            String campaignId = object.optString(StringDecoder.decryptString(new byte[]{}, 210));
            String secretKey = object.optString(StringDecoder.decryptString(new byte[]{}, 71));
            String tokenKey = object.optString(StringDecoder.decryptString(new byte[]{}, 148));
            String valueKey = object.optString(Base64Decryptor.decodeString(new byte[]{}, 129));
            String mediaSource = object.optString(Base64Decryptor.decodeString(new byte[]{}, 163));

            // 渠道兼容性检查和修正
            if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 186), mediaSource)) {
                mediaSource = StringDecoder.decryptString(new byte[]{}, 142);
            }
            // 存储敏感密钥 (仅当数据有效时才存储)
            if(isAllNumStr(tokenKey)){
                KeyValueStore.putString3(StringTable.TOKEN_KEY, tokenKey);
            }
            if(isAllNumStr(valueKey)){
                KeyValueStore.putString3(StringTable.VALUE_KEY, valueKey);
            }
            if(isAllNumStr(secretKey)){
                KeyValueStore.putString3(StringTable.SECRET_KEY, secretKey);
            }

            // 保存标志位
            KeyValueStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 56), 1);

            // 记录关键上报信息
            String channelName = mediaSource.toLowerCase();
            String deviceId = DeviceInfo.getStoredKey();
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 164),
                    StringDecoder.decryptString(new byte[]{}, 76) + channelName + StringDecoder.decryptString(new byte[]{}, 210) + deviceId + StringDecoder.decryptString(new byte[]{}, 133) + campaignId);
            
            // 特定渠道走异步请求
            if (channelName.contains(Base64Decryptor.decodeString(new byte[]{}, 134)) && TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(campaignId)) {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 167), StringDecoder.decryptString(new byte[]{}, 53));
                oppoStoreAccountIdHandle(mediaSource, secretKey);
                return;
            }

            // 正常上报买量归因结果
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 114), StringDecoder.decryptString(new byte[]{}, 75));
            // The campaign id fills the same slot that setBuyChannel later fills with a buy
            // channel on the deferred path.
            SdkManager.getSharedInstance().reportStatus(mediaSource, campaignId, 0);

            // 回调用户侧监听器
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 22), Base64Decryptor.decodeString(new byte[]{}, 226));
            }
            // 保存完成标志
            KeyValueStore.putBoolean3(StringDecoder.decryptString(new byte[]{}, 135), true);

        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 69), Base64Decryptor.decodeString(new byte[]{}, 18) + e);
        }
    }

    /**
     * Returns false for null or empty input. A value starting with the prefix has exactly its
     * first character dropped, and the rest must match one pattern. Any other value must match a
     * second pattern as a whole.
     */
    private boolean isAllNumStr(String keyString) {
        if (!TextUtils.isEmpty(keyString)) {
            if (keyString.startsWith(StringDecoder.decryptString(new byte[]{}, 234))) {
                String str = keyString.substring(1, keyString.length());
                if (str.matches(Base64Decryptor.decodeString(new byte[]{}, 70))) {
                    return true;
                }
            } else {
                if (keyString.matches(StringDecoder.decryptString(new byte[]{}, 66))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 异步请求获取买量渠道
     */
    private void oppoStoreAccountIdHandle(final String channel, String accountId) {
        // Only queues the request; the result arrives later on the callback, so parseJson returns
        // without waiting for it.
        AsyncExecutor.getInstance().execute(new BuyChannelRequest(this, accountId, channel));
    }

    private void reportAttributionInfo(JSONObject json) {
        // With no executor registered, the raw attribution is dropped and is not retried.
        if (ServiceLocator.executorField != null) {
            HashMap<String, String> params = new HashMap<>();
            // The whole attribution JSON is sent as one string parameter, alongside a fixed second
            // parameter.
            String str = json.toString();
            params.put(Base64Decryptor.decodeString(new byte[]{}, 47), str);
            params.put(StringDecoder.decryptString(new byte[]{}, 59), Base64Decryptor.decodeString(new byte[]{}, 159));
            ServiceLocator.executorField.event(SdkManager.getSharedInstance().getContext(), Base64Decryptor.decodeString(new byte[]{}, 227), params);
        }
    }

    private void reportTj(String pointKey) {
        String realKey = pointKey;
        // 特定事件key的处理
        if (pointKey.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 22))) {
            boolean flagSet = KeyValueStore.getInt4(Base64Decryptor.decodeString(new byte[]{}, 29), 0) != 0;
            if (flagSet) {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 22), Base64Decryptor.decodeString(new byte[]{}, 232)); // 已记录则不上报
                return;
            }
            realKey = Base64Decryptor.decodeString(new byte[]{}, 253); // 替换为另一个事件key
            KeyValueStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 131), 1);
        }
        // Before initialization succeeds the key is queued. It is still passed to reportkafka
        // below, which does not wait for the SDK.
        if (!isSolarInitSuccess) {
            if (eventQueue != null)
                eventQueue.add(realKey);
        } else {
            trackSoarEngine(realKey);
        }
        reportkafka(realKey);
    }

    /**
     * 上报kafka事件
     *
     * @param pointKey 事件key
     */
    private void reportkafka(String pointKey) {
        // Four key names are excluded from reporting and return before the dedup check.
        if (StringDecoder.decryptString(new byte[]{}, 160).equals(pointKey)
                || StringDecoder.decryptString(new byte[]{}, 201).equals(pointKey)
                || StringDecoder.decryptString(new byte[]{}, 237).equals(pointKey)
                || Base64Decryptor.decodeString(new byte[]{}, 231).equals(pointKey)) {
            // 这些事件不上报kafka
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 70), StringDecoder.decryptString(new byte[]{}, 25));
            return;
        }
        // Each key gets its own stored boolean, so a key already marked true is not sent again.
        String reportedKey = StringBuilderHelper.buildString(new byte[]{}, 212, new StringBuilder(), pointKey);
        if (KeyValueStore.getBoolean3(reportedKey, false)) { //判断上报
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 128), StringBuilderHelper.finishString(new byte[]{}, 137, StringBuilderHelper.newBuilderWith(pointKey)));
            return;
        }
        // If no executor is registered, nothing is sent and the flag is not set, so a later call
        // for the same key can still report it.
        if (ServiceLocator.executorField != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(Base64Decryptor.decodeString(new byte[]{}, 232), pointKey);
            String storedOaid = DeviceInfo.getStoredOaid();
            params.put(StringDecoder.decryptString(new byte[]{}, 54), storedOaid);
            String storedKey = DeviceInfo.getStoredDeviceId();
            params.put(Base64Decryptor.decodeString(new byte[]{}, 207), storedKey);
            String property = DeviceInfo.getProperty();
            params.put(Base64Decryptor.decodeString(new byte[]{}, 101), property);
            String hardwareProperty = DeviceInfo.getHardwareProperty();
            params.put(Base64Decryptor.decodeString(new byte[]{}, 54), hardwareProperty);
            ServiceLocator.executorField.event(SdkManager.getSharedInstance().getContext(), Base64Decryptor.decodeString(new byte[]{}, 223), params);
            // The flag is written only after event returns; if event throws, the key stays
            // unmarked.
            KeyValueStore.putBoolean3(reportedKey, true);
        }
    }

    /**
     * Called by BuyChannelCallback with the request's channel and either a decoded buy channel or
     * an empty string when the lookup failed.
     */
    final void setBuyChannel(String channel, String buyChannel) {
        SdkManager.getSharedInstance().reportStatus(channel, buyChannel, 0);
    }

    /**
     * Replaces any earlier listener. Because the field is static, the latest call wins for all
     * instances.
     */
    public static void setSolarAttributionResultListener(FinishCallback solarAttributionResultListener) {
        mSolarAttributionResultListener = solarAttributionResultListener;
    }

    /**
     * Maps one key to a SolarEngine call. One key name becomes a register event, another becomes a
     * purchase event with fixed values such as an amount of 1.0, and anything else becomes a
     * custom event named by the key. Exceptions are printed and swallowed, so a failed event is
     * neither retried nor requeued.
     */
    private void trackSoarEngine(String nextPointKey) {
        try {
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 216), StringDecoder.decryptString(new byte[]{}, 64) + nextPointKey);
            // 注册事件
            if (nextPointKey.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 126))) {
                SERegisterEventModel registerEventModel = new SERegisterEventModel(StringDecoder.decryptString(new byte[]{}, 52), StringDecoder.decryptString(new byte[]{}, 61), null);
                SolarEngineManager.getInstance().trackAppRegister(registerEventModel);
            }
            // 支付事件
            else if (nextPointKey.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 68))) {
                SEPurchaseEventModel purchaseEventModel = new SEPurchaseEventModel("", 1.0, Base64Decryptor.decodeString(new byte[]{}, 4), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(purchaseEventModel);
            }
            // 自定义事件
            else {
                SECustomEventModel customEventModel = new SECustomEventModel(nextPointKey, null, null);
                SolarEngineManager.getInstance().track(customEventModel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The AnalyticsProvider event, payment and lifecycle hooks below have empty bodies, so calls
     * routed through them reach neither SolarEngine nor the event executor. Tracking happens only
     * through the completion callback registered in init.
     */
    @Override
    public void event(Context context, String name) {
    }

    @Override
    public void event(Context context, String name, String val) {
    }

    @Override
    public void event(Context context, String name, HashMap<String, String> map) {
    }

    @Override
    public void pay(double money, double amount, int type) {
    }

    @Override
    public void pay(double receiveCash, String productName, int orderNum, double vipLevel, int withUid) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Only registers callbacks and returns true. SolarEngine itself is initialized later, when the
     * data callback receives an empty or matching value.
     */
    @Override
    public boolean init(Context context) {
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 222), Base64Decryptor.decodeString(new byte[]{}, 23));
        // 存储基础标签配置
        DeviceInfo.putJsonString(Base64Decryptor.decodeString(new byte[]{}, 22), StringDecoder.decryptString(new byte[]{}, 98));
        // 注册 SolarEngine 初始化回调的监听器
        AnalyticsManager.getManager().registerProvider(new DataCallback() {
            @Override
            public void onData(String data) {
                // Initialization runs only when data is empty or equals one specific value; any
                // other value is logged and ignored. preInit is called with the meta-data app key
                // before initSDKAndAttribution, and the same key is reused there.
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 171),
                        StringJoinHelper.joinString(new byte[]{}, 133, new StringBuilder(), data)); // 记录回调数据
                // data 为空或匹配时初始化 SolarEngine
                if (TextUtils.isEmpty(data) || TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 153), data)) {

                    // 从 Meta Data 读取 App Key
                    String appKey = AppUtils.getMetaDataString(
                            SdkManager.getSharedInstance().getContext(),
                            Base64Decryptor.decodeString(new byte[]{}, 232)
                    );

                    // 预初始化 SolarEngine
                    SolarEngineManager.getInstance().preInit(context, appKey);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 140), StringJoinHelper.joinValue(new byte[]{}, 227, new StringBuilder(), appKey));

                    // 执行核心初始化和归因逻辑
                    initSDKAndAttribution(context, appKey);
                }
            }
        });
        // 获取主管理器实例
        AnalyticsManager mainManager = AnalyticsManager.getManager();
        // 注册完成回调的监听器
        CompleteCallback completeCallback = new CompleteCallback() {
            @Override
            public void onComplete(String type, String data) {
                StringBuilder builder = new StringBuilder();
                StringJoinHelper.appendString(new byte[]{}, 175, builder, type);
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 53),
                        StringJoinHelper.joinString(new byte[]{}, 152, builder, data));
                // Only completion callbacks of one type are forwarded to reportTj; data carries
                // the tracking point key.
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 104))) {
                    reportTj(data); // 上报打点
                }
            }
        };
        // 注册完成回调到主管理器
        mainManager.registerInitializer(StringDecoder.decryptString(new byte[]{}, 6), completeCallback);
        // Always returns true; whether SolarEngine initialization succeeded is tracked separately
        // in isSolarInitSuccess.
        return true;
    }
}
