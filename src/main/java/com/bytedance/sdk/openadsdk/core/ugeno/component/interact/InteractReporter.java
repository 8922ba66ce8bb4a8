/*
 * Sends interaction events for one ad. The first three methods each hand AdEventReporter a
 * supplier that builds the event lazily: a small JSON description with one or two values, the ad's
 * landing page URL as fallback and a fixed event type, plus a fixed key for the reporter.
 * reportInteractResult instead maps an integer from the extra info to a result code and passes
 * everything to InteractUtils.reportInteract.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdStyleConfig;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public class InteractReporter {

    /**
     * Public and mutable; suppliers read the landing page URL from whatever model is set when the
     * event is built.
     */
    public AdModel adModel;

    public InteractReporter(AdModel adModel) {
        this.adModel = adModel;
    }

    public void reportSkipLog(final int skipSecond) {
        // The JSON is built inside get, so it runs whenever the reporter asks for the request, and
        // a JSON failure surfaces as the supplier's exception rather than in this method.
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject descJson = new JSONObject();
                descJson.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 81), skipSecond);

                return AdEventBuilder.create()
                        .setFallbackUrl(adModel.getLandingPageUrl())
                        .setAdType(oOoo0O00.oOoo0O00(new byte[]{}, 243))
                        .setDescription(descJson.toString());
            }
        }, OoO.oOoo0O00(new byte[]{}, 27));
    }

    public void reportEvent(final int eventCode, final boolean isManualClose) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject descJson = new JSONObject();
                descJson.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 232), eventCode);
                descJson.putOpt(OoO.oOoo0O00(new byte[]{}, 2), isManualClose);

                return AdEventBuilder.create()
                        .setFallbackUrl(adModel.getLandingPageUrl())
                        .setAdType(oOoo0O00.oOoo0O00(new byte[]{}, 89))
                        .setDescription(descJson.toString());
            }
        }, oOoo0O00.oOoo0O00(new byte[]{}, 203));
    }

    public void reportInteractType(final int interType) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject descJson = new JSONObject();
                descJson.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 170), interType);

                return AdEventBuilder.create()
                        .setFallbackUrl(adModel.getLandingPageUrl())
                        .setAdType(OoO.oOoo0O00(new byte[]{}, 235))
                        .setDescription(descJson.toString());
            }
        }, OoO.oOoo0O00(new byte[]{}, 175));
    }

    // 互动结果上报
    public void reportInteractResult(
            boolean isSuccess, Map<String, Object> extraInfo
    ) {
        // The ad's size key becomes the display type field of the report.
        final String displayType = AdStyleConfig.getSizeKey(adModel);
        int result;
        if (extraInfo != null) {
            // Result mapping: Integer 0 becomes 2, 1 becomes 1, and a null map, absent key,
            // non-Integer value or any other number becomes -1; for example a Long 1 is not an
            // Integer and gives -1.
            Object value = extraInfo.get(OoO.oOoo0O00(new byte[]{}, 140));
            if (value instanceof Integer) {
                int val = (int) value;
                switch (val) {
                    case 0:
                        result = 2;
                        break;
                    case 1:
                        result = 1;
                        break;
                    default:
                        result = -1;
                        break;
                }
            } else {
                result = -1;
            }
        } else {
            result = -1;
        }

        // The extra map is passed on as given, so its own entries are sent alongside the three
        // fields InteractUtils adds.
        InteractUtils.reportInteract(adModel, isSuccess, displayType, result, extraInfo);
    }
}
