/*
 * Runs a pluggable click check and, when it fails, reports the failure either through an attached
 * EmptyView or directly to the ad reporter with the collected extras. Callers set the callback,
 * slot id, price, extras and optional EmptyView before filter runs. filter returns 0 on every
 * path, so its only effect is the report.
 */
package com.bytedance.sdk.openadsdk.core.shield.check.guard;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder;
import com.bytedance.sdk.openadsdk.core.shield.check.CheckBase;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class ClickGuard extends CheckBase {
    /**
     * filter skips reporting while this is null; a true check() means the click passed.
     */
    public Condition2 callback;
    private EmptyView emptyView;
    private Map<String, Object> extras;
    private Double price;
    private String slotId;

    public interface Condition2 {
        boolean check();
    }

    public ClickGuard() {
    }

    public void setCallback(Condition2 condition2) {
        this.callback = condition2;
    }

    public ClickGuard(AdModel adContext, Context context) {
        this.adContext = adContext;
        this.context = context;
        this.extras = new HashMap();
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * With no map yet, the caller's map object itself is adopted, so later puts here write into
     * it; otherwise entries are merged, replacing equal keys.
     */
    public void addExtras(Map<String, Object> map) {
        if (this.extras == null) {
            this.extras = map;
        } else {
            this.extras.putAll(map);
        }
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public int filter(Map<String, Object> map, AdComponentHolder iAdComponentHolder) {
        // A disabled setting, a missing callback or a passing check all end without any report.
        if (!SdkContext.getSettings().isClickCheckEnabled()) {
            return 0;
        }
        if (this.callback == null) {
            return 0;
        }
        if (this.callback.check()) {
            return 0;
        }
        // Without an EmptyView the event is reported directly
        if (this.emptyView == null) {
            // Marks the extras with a value of 1 before sending them along with the slot id and
            // price.
            this.extras.put(StringDecoder.decode(new byte[] {}, 238), Integer.valueOf(1));
            AdReporter.reportAdDetail(this.adContext, this.slotId, this.extras, this.price);
        } else {
            this.emptyView.handleEvent(Base64Decryptor.decodeString(new byte[] {}, 44));
        }
        return 0;
    }
}
