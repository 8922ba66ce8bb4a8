/*
 * Fetches a device id pair (egid and dfpId) from the KWEGIDDFP library, caches it, and serves it
 * through ServiceConfig. init stores the context and starts an asynchronous request. When the
 * request succeeds, the callback first wipes the cached ids if the device key has changed, then
 * saves the new dfpId. Each of egid, lastUpdateTime and dfpId lives in a field that reloads from
 * CounterStore when it is empty or zero, and every setter writes both the field and the store. The
 * setters and saveDfpId do nothing until init has set mContext.
 */
package com.kwad.components.core.egid;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.ServiceConfig;
import com.kwad.sdk.core.crypto.RequestCodec;
import com.kwad.sdk.core.crypto.SecureRequestCodec;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.FilterKeys;
import com.kwad.sdk.utils.StringUtils;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import app.crypto.Base64Decryptor;
import protect.runtime.util.builder.ParamBuilder;

import org.json.JSONObject;

public final class EgidComponent extends BaseComponent implements ServiceConfig {
    private Context mContext;
    private String egid;
    private long lastUpdateTime;
    private String dfpId;

    /**
     * Builds a policy JSON object and hands it to the library before asking for the egid. The
     * second key is added with value 1 only when the config switch is on. A failure while building
     * or applying the policy is only logged, and the egid request still goes ahead.
     */
    private void requestEgid(Context context) {
        Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 240), Base64Decryptor.decodeString(new byte[]{}, 161));
        try {
            JSONObject data = new JSONObject();
            data.put(Base64Decryptor.decodeString(new byte[]{}, 108), 0);
            if (SdkConfigs.getBooleanOrDefault(ConfigItems.egidPolicySwitch)) {
                data.put(StringDecoder.decryptString(new byte[]{}, 2), 1);
            }
            KWEGIDDFP.handlePolicy(data);
        } catch (Throwable t) {
            Logger2.printStackTrace(t);
        }
        // onSuccess ignores its egid argument and stores only dfpId, so the egid reaches this
        // class only through setEgid.
        KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
            @Override
            public final void onFailed(int code, String message) {
                Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 53),
                        StringDecoder.decryptString(new byte[]{}, 88) + code + Base64Decryptor.decodeString(new byte[]{}, 45) + message);
            }

            @Override
            public final void onSuccess(String egid, String dfpId) {
                String tag = StringDecoder.decryptString(new byte[]{}, 112);
                ParamBuilder.appendParam(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 97)), dfpId, tag);
                // The device check runs before the save, so a device change clears the old dfpId
                // first and the fresh one is then written over the cleared store, not wiped by it.
                checkDeviceChanged(EgidComponent.this);
                updateDfpId(EgidComponent.this, dfpId);
            }
        });
    }

    @Override
    public final int priority() {
        return -200;
    }

    /**
     * Static bridges let the anonymous callback reach the private save and reset methods.
     */
    public static void updateDfpId(EgidComponent egidComponent, String dfpId) {
        egidComponent.saveDfpId(dfpId);
    }

    public static void checkDeviceChanged(EgidComponent egidComponent) {
        egidComponent.resetIfDeviceChanged();
    }

    private void saveDfpId(String dfpId) {
        if (mContext == null) {
            return;
        }
        if (StringUtils.isNullString(dfpId)) {
            return;
        }
        // getDfpId may load the stored value first, so an id equal to what is already persisted
        // causes no write.
        if (StringUtils.isEquals(getDfpId(), dfpId)) {
            return;
        }
        this.dfpId = dfpId;
        CounterStore.saveDfpId(mContext, dfpId);
    }

    // Clears the cached ids when the stored device id no longer matches the current one.
    private void resetIfDeviceChanged() {
        String deviceId = CounterStore.getStoredDeviceId(mContext);

        String curDeviceId = FilterKeys.getFilterKey();

        // On first run no device id is stored yet, so the current key is recorded and the cached
        // ids are kept.
        if (TextUtils.isEmpty(deviceId)) {
            CounterStore.saveDeviceId(mContext, curDeviceId);
            return;
        }
        // Example: stored key "A" and current key "B" clear all three ids in memory and in the
        // store, then save "B" so the next check matches.
        if (!TextUtils.equals(deviceId, curDeviceId)) {
            egid = "";
            lastUpdateTime = 0;
            dfpId = "";
            CounterStore.saveEgid(mContext, "");
            CounterStore.saveLastUpdateTime(mContext, lastUpdateTime);
            CounterStore.saveDfpId(mContext, dfpId);
            CounterStore.saveDeviceId(mContext, curDeviceId);
        }
    }

    private String getEgid() {
        // An empty field triggers a store read on every call for as long as the store also holds
        // nothing.
        if (TextUtils.isEmpty(egid)) {
            egid = CounterStore.getStoredEgid(mContext);
        }
        return egid;
    }

    private long getLastUpdateTime() {
        // Zero means not loaded, and it is also the value written on a device reset, so after a
        // reset each call reads the store again.
        if (lastUpdateTime == 0) {
            lastUpdateTime = CounterStore.getStoredLastUpdateTime(mContext);
        }
        return lastUpdateTime;
    }

    private String getDfpId() {
        if (TextUtils.isEmpty(dfpId)) {
            dfpId = CounterStore.getStoredDfpId(mContext);
        }
        return dfpId;
    }

    @Override
    public final void setLastUpdateTime(long time) {
        if (mContext == null) {
            return;
        }
        // Non-positive times are rejected, so zero can keep its meaning of not loaded.
        if (time <= 0L) {
            return;
        }
        if (time == getLastUpdateTime()) {
            return;
        }
        lastUpdateTime = time;
        CounterStore.saveLastUpdateTime(mContext, time);
    }

    @Override
    public final void setEgid(String egid) {
        if (mContext == null) {
            return;
        }
        if (StringUtils.isNullString(egid)) {
            return;
        }
        if (StringUtils.isEquals(getEgid(), egid)) {
            return;
        }
        // The field and the store are updated before the library call, so if the library throws
        // they keep the new egid and the error is only logged.
        try {
            this.egid = egid;
            CounterStore.saveEgid(mContext, egid);
            KWEGIDDFP.instance().setEgid(mContext, egid);
        } catch (Throwable t) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 71), Base64Decryptor.decodeString(new byte[]{}, 64) + t);
        }
    }


    @Override
    public final Class getComponentsType() {
        return ServiceConfig.class;
    }

    @Override
    public final void init(Context context) {
        try {
            // The context is assigned before the request starts so that saveDfpId in the callback
            // does not return early on a null context.
            this.mContext = context;
            requestEgid(context);
        } catch (Throwable t) {
            Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 112), StringDecoder.decryptString(new byte[]{}, 190) + t);
        }
    }

    // Returns an empty id while a stored egid exists and the stored time has not yet passed.
    @Override
    public final String getDeviceId() {

        // Example: not forced, now 1000, lastUpdateTime 2000 and a non-empty egid give "". Once
        // now reaches 2000, or if lastUpdateTime is 0, the dfpId is returned instead.
        if (SdkConfigs.isDfpIdForced()
                || System.currentTimeMillis() >= getLastUpdateTime()
                || TextUtils.isEmpty(getEgid())) {
            return getDfpId();
        } else {
            return "";
        }
    }

    @Override
    public final RequestCodec getStrategy() {
        // A new codec instance is built on every call.
        return new SecureRequestCodec();
    }
}
