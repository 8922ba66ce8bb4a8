/*
 * Keeps one process-wide instance that starts a token request through StoreManager and then
 * forwards send, update and request calls to a ForwardingStore session. The constructor picks a
 * timeout from the DownloadConfig flags, then builds and initialises the request. enabled records
 * whether that step succeeded, and every public instance call returns early when it is false. The
 * token lives in a static field set by the observer callback, is copied into AdConfigStore, and is
 * read back from there when empty. getOrCreate or setConfig must run before getInstance returns
 * anything but null.
 */
package com.bytedance.sdk.openadsdk.vf.token;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.config.SourceInfo;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import app.crypto.Base64Decryptor;
import app.request.ForwardingStore;
import app.request.Request2;
import app.request.StoreManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TokenManager {
    private final String appId;
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Kept when DownloadConfig is null or when none of the branches below assign a value.
     */
    private volatile int timeoutMs = 99999;

    private static volatile TokenManager instance;

    private static volatile String token = "";
    private volatile String lastValue;

    private volatile boolean enabled;

    private ForwardingStore session;

    /**
     * Example: if isEnabled, isCollectAllowed and isReportAllowed are all true and isRestricted is
     * false, the timeout is 810. If any of the three is false, it is 290. If all three are true
     * but isRestricted holds, 99999 stays.
     */
    private TokenManager(String method) {
        appId = AdSdkManager.getInstance().getAppId();
        DownloadConfig downloadConfig = AdSdkManager.getInstance().getDownloadConfig();
        if (downloadConfig != null) {
            if (downloadConfig.isEnabled() && downloadConfig.isCollectAllowed() && downloadConfig.isReportAllowed()) {
                if (!downloadConfig.isRestricted()) {
                    timeoutMs = 810;
                }
            } else {
                timeoutMs = 290;
            }
            // For versionCode 4600 or above, a false isExtendedAllowed forces 290 whatever was
            // chosen above, including 810.
            if(SdkConfig.versionCode >= 4600){
                if(!downloadConfig.isExtendedAllowed()){
                    timeoutMs = 290;
                }
            }
        }
        // Cleared before the request, so setHost receives null and updateValue treats the first
        // non-empty value as new.
        lastValue = null;
        boolean ok = startTokenRequest(method);
        // False when startTokenRequest caught an exception, which turns sendData, updateValue and
        // request into no-ops for the life of the instance.
        enabled = ok;
    }
    private static volatile  SourceInfo config;

    private boolean startTokenRequest(String method) {
        try {
            Context context = SdkContext.getContext();
            Request2.RequestBuilder loader = new Request2.RequestBuilder(Base64Decryptor.decodeString(new byte[]{}, 115), appId, StringDecoder.decryptString(new byte[]{}, 168), timeoutMs);
            // Each loaded token is stored in the static field, and only non-empty ones are
            // persisted to AdConfigStore, which getToken reads as a fallback.
            loader.setTokenObserver(new PglITokenObserver() {
                @Override
                public void onTokenLoaded(String s) {
                    setToken(s);
                    if (!TextUtils.isEmpty(s)) {
                        AdConfigStore.getInstance().setPageName(s);
                    }
                }
            });
            // When primary info is not allowed, a fixed header is added and no policy is set.
            // Otherwise the policy is the method argument unless isPolicySkipped is true.
            if (!AdSdkManager.getInstance().isPrimaryInfoAllowed()) {
                loader.putHeader(StringDecoder.decryptString(new byte[]{}, 244), Base64Decryptor.decodeString(new byte[]{}, 61));

            }else {
                if(!AdSdkManager.getInstance().isPolicySkipped())
                {
                    loader.setPolicy(method);
                }
            }
            if (!AdSdkManager.getInstance().isSecondaryInfoAllowed()) {
                loader.putHeader(StringDecoder.decryptString(new byte[]{}, 116), Base64Decryptor.decodeString(new byte[]{}, 168));
            }
            if (!AdSdkManager.getInstance().isExtraInfoAllowed()) {
                loader.putHeader(StringDecoder.decryptString(new byte[]{}, 157), StringDecoder.decryptString(new byte[]{}, 240));
            }
            loader.setHost(lastValue);
            loader.setMaxRetries(1);
            // The built request must go to StoreManager.init before release and ensureSession, so
            // the session is opened only after initialisation.
            StoreManager.init(context, loader.build());
            StoreManager.release(StringDecoder.decryptString(new byte[]{}, 190));
            ensureSession();
            return true;
        } catch (Throwable t) {
            // Any failure while building or initialising is logged and reported as false instead
            // of propagating to the constructor.
            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 15), Base64Decryptor.decodeString(new byte[]{}, 47), t);
            return false;
        }
    }
    public static String setToken(String value) {
        TokenManager.token = value;
        return value;
    }

    private static TokenManager createInstance(String method) {
        // Double-checked locking on the volatile instance. The method argument is used only by the
        // call that actually constructs it, and later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(method);
                }
            }
        }
        return instance;
    }



    public static TokenManager getInstance() {
        return instance;
    }

    public void sendData(String method) {
        if (!enabled) return;
        ensureSession();
        if (session != null) {
            session.delegate.send(method);
        }
    }


    private void ensureSession() {
        if (session == null) {
            session = StoreManager.open(StringDecoder.decryptString(new byte[]{}, 221));
        }
    }

    public void updateValue(String value) {
        if (!enabled) return;
        ensureSession();
        // Only a non-empty value that differs from the last one forwarded reaches the session, so
        // repeated identical updates are sent once.
        if (!TextUtils.isEmpty(value) && !value.equals(lastValue) && session != null) {
            lastValue = value;
            session.delegate.update(value);
        }
    }


    public static String getToken() {
        // Falls back to the value persisted in the config store and caches it.
        if (TextUtils.isEmpty(token)) {
            token = AdConfigStore.getInstance().getPageName();
        }
        return token;
    }

    public Map<String, String> request(String method, byte[] virtualFile) {
        if (!enabled) return new HashMap<>();
        ensureSession();
        // An empty map is returned both when the manager is disabled and when no session could be
        // opened.
        return session != null ? session.delegate.request(method, virtualFile) : new HashMap<>();
    }

    public static void setConfig(SourceInfo myConfig) {
        config = myConfig;
        // Always passes true, so an instance is created even if myConfig is null.
        getOrCreate(true);
    }
    /**
     * When isConfigRequired is false, the instance is created with a null method. When it is true
     * and config is set, the method comes from resolveAppId(config). Without config, me true uses
     * a method string from the decoder, and me false returns null without creating anything.
     */
    public static TokenManager getOrCreate(boolean me) {
        if (AdSdkManager.getInstance().isConfigRequired()) {
            if (config != null) {
                if (instance == null) {
                    return createInstance(AdIdentityHelper.resolveAppId(config));
                }
            } else if (me) {
                return createInstance(StringDecoder.decryptString(new byte[]{}, 74));
            } else {
                return null;
            }
        } else {
            return createInstance(null);
        }
        // Reached only when a config is set and an instance already exists.
        return instance;
    }
}
