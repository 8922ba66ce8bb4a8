/*
 * Runs a one-time remote configuration fetch and tells a single listener when the flow is done. A
 * first-stage service call returns a string, which is stored and then appended to a base address
 * for a second HTTP request on a background thread. A successful second response carries a type
 * and a message: type 0 is parsed as JSON, its fields are stored and reported, and a cached flag
 * is set. Any other type is forwarded as an analytics event. Set the listener before calling
 * start, because the cached path notifies it at once on the calling thread.
 */
package app.config.startup;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;

import java.util.HashMap;

import app.bitmap.AppLog2;
import app.bitmap.KeyValueStore;
import app.ads.callback.FinishListener;
import app.ads.callback.config.ConfigCallback;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.async.executor.AsyncExecutor;
import app.analytics2.AnalyticsManager;
import app.http.HttpClient2;
import app.http.HttpResponse;
import app.sdk.core.manager.SdkManager;
import app.registry.service.ServiceLocator;

import org.json.JSONObject;

/**
 * 远程配置入口。
 */
public class RemoteConfigManager {

    /**
     * Created lazily on the first getInstance call and shared by every caller afterwards.
     */
    private static RemoteConfigManager instance;
    /**
     * Read from the config callback and from the background retry thread; it can be null, and
     * every notify site checks for that first.
     */
    private FinishListener finishListener;

    /**
     * Private so that instances come only through getInstance.
     */
    private RemoteConfigManager() {}

    /**
     * 是否已缓存过配置。
     */
    private boolean isConfigCached() {
        // 从本地 K-V 中读取上次缓存标记
        return KeyValueStore.getBoolean3(StringDecoder.decryptString(new byte[]{}, 155), false);
    }

    /**
     * 请求配置的入口：
     * 1. 仅当没有缓存标记时才真正拉取远端；
     * 2. 拉取后把响应原文写入 KV，响应非空时发起后续远程请求；
     * 3. 命中缓存或响应为空时直接调用 finish 回调。
     */
    private void requestConfig() {
        // 1. 命中缓存：跳过网络请求直接回调
        if (isConfigCached()) {
            // With the flag set, no network call is made and the listener is notified
            // synchronously, before start returns.
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 38), Base64Decryptor.decodeString(new byte[]{}, 221));
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return;
        }
        // 2. 调用远程配置服务
        ServiceLocator.ConfigService.fetch(new ConfigCallback() {
            @Override
            public void onConfigReceived(String response) {
                // The raw response is written before the emptiness check, so an empty or null
                // response is stored too.
                KeyValueStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 111), response);
                String msg = StringBuilderHelper.decodeWithBuilder(new byte[]{}, 137, new StringBuilder(), response);
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 193), msg);
                // response 非空时发起后续的远程配置请求
                if (!TextUtils.isEmpty(response)) {
                    // The whole first-stage response becomes the path suffix of the second
                    // request.
                    requestRemoteConfig(response);
                } else if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
    }

    /**
     * 上报配置事件。
     */
    private void reportEvent(String eventKey, String timestamp, String param1, String param2, String param3) {
        // Catching Throwable here keeps an analytics failure inside this method, so applyConfig
        // still reaches its final flag write.
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decryptString(new byte[]{}, 227), eventKey);
            map.put(Base64Decryptor.decodeString(new byte[]{}, 110), timestamp);
            map.put(Base64Decryptor.decodeString(new byte[]{}, 83), param1);
            map.put(Base64Decryptor.decodeString(new byte[]{}, 28), param2);
            map.put(Base64Decryptor.decodeString(new byte[]{}, 67), param3);
            AnalyticsManager.getInstance().event(SdkManager.getSharedInstance().getContext(), Base64Decryptor.decodeString(new byte[]{}, 229), map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 根据远程配置响应发起二级请求，状态码非 200 时最多尝试 4 次。
     */
    private void requestRemoteConfig(final String response) {
        // The loop blocks on HTTP and sleeps, so it runs on the executor instead of the caller's
        // thread.
        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Four non-200 answers take retry from 4 down to 0, so the loop stops after the
                // fourth attempt. Each failure sleeps 2 s, which adds up to about 8 s of waiting.
                int retry = 4;
                while (retry > 0) {
                    try {
                        // 基础地址拼接上一步的响应作为请求地址
                        String url = DeviceInfo.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 205), Base64Decryptor.decodeString(new byte[]{}, 238)) + response;
                        HttpResponse httpResponse = HttpClient2.getInstance().request(url);
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 253), Base64Decryptor.decodeString(new byte[]{}, 114) + url);
                        // 状态码非 200：等待 2s 后尝试下一次
                        if (httpResponse.getCode() != 200) {
                            retry--;
                            // The sleep also runs after the last failed attempt, before the loop
                            // condition ends the loop.
                            Thread.sleep(2000);
                            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 72), StringDecoder.decryptString(new byte[]{}, 184));
                        } else {
                            // 成功：读取响应内容
                            final String body = httpResponse.getUrl();
                            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 12), StringDecoder.decryptString(new byte[]{}, 195) + body);
                            // A null body skips both processing and the listener, but the break
                            // below still ends the loop.
                            if (null != body) {
                                JSONObject object = new JSONObject(body);
                                int type = object.optInt(StringDecoder.decryptString(new byte[]{}, 58));
                                String msg = object.optString(StringDecoder.decryptString(new byte[]{}, 110));
                                // Only type 0 changes local state. Any other value sends msg as
                                // the event payload instead.
                                if (type == 0) {
                                    applyConfig(msg);
                                } else {
                                    AnalyticsManager.getInstance().event(SdkManager.getSharedInstance().getContext(), StringDecoder.decryptString(new byte[]{}, 173), msg);
                                }
                                // 配置处理完毕后，统一回调
                                if (finishListener != null) {
                                    finishListener.onFinish();
                                }
                            }
                            // A 200 response always ends the loop, whatever the body contained.
                            break;
                        }
                    } catch (Throwable e) {
                        // 网络/解析异常，直接结束重试流程
                        e.printStackTrace();
                        // Any exception ends the loop at once, including a JSON parse error or an
                        // interrupted sleep, and the listener is not notified on this path.
                        break;
                    }
                }
            }
        });
    }

    /**
     * 将服务器返回的 JSON 配置应用到本地：
     * 1. 解析出各字段；
     * 2. 写入本地标记并更新 SDK 状态；
     * 3. 在本地 KV 缓存一份配置文本；最后调用 {@link #reportEvent(String, String, String, String, String)}
     *    上报事件并写入缓存标记。
     */
    private void applyConfig(String config) {
        try {
            // If the parse fails, the catch below skips every write, so nothing here is stored.
            JSONObject object = new JSONObject(config);
            String timestamp = object.optString(StringDecoder.decryptString(new byte[]{}, 204));
            String logKey = object.optString(Base64Decryptor.decodeString(new byte[]{}, 88));
            String advKey = object.optString(StringDecoder.decryptString(new byte[]{}, 163));
            String adpKey = object.optString(Base64Decryptor.decodeString(new byte[]{}, 25));
            String eventKey = object.optString(StringDecoder.decryptString(new byte[]{}, 246));
            // Writes happen in a fixed order, so an exception part-way leaves the earlier writes
            // in place and skips the later ones.
            KeyValueStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 13), 1);
            SdkManager.getSharedInstance().reportStatus(adpKey, timestamp, 0);
            KeyValueStore.getStore().putString(Base64Decryptor.decodeString(new byte[]{}, 52), config);
            // The five values are passed by position into reportEvent's parameters in this order.
            reportEvent(timestamp, logKey, advKey, adpKey, eventKey);
            // The boolean is written only after every earlier step has finished without throwing.
            KeyValueStore.putBoolean3(StringDecoder.decryptString(new byte[]{}, 67), true);
        } catch (Throwable e) {
            // JSON 解析失败或字段缺失时不影响主流程
            e.printStackTrace();
        }
    }

    public static RemoteConfigManager getInstance() {
        if (null == instance) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener; only the most recent one is notified.
     */
    public void setFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * 启动配置拉取流程。
     */
    public void start() {
        // requestConfig may call the listener synchronously, so the log below can run after that
        // notification.
        requestConfig();
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 96), Base64Decryptor.decodeString(new byte[]{}, 110));
    }
}
