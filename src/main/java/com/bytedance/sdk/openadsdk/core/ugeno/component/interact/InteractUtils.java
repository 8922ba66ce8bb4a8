/*
 * Static helpers for interactive ads: hit-testing a click against a view's on-screen bounds,
 * reading one parameter from a click's interaction JSON, and sending interaction results through
 * AdReporter. Only ClickInfo2 targets carry coordinates and interaction JSON; any other
 * ClickTarget yields false or null.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.adexpress.ClickTarget;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractUtils {

    public static boolean isTouchInView(final View view, ClickTarget clickTarget) {
        if (view != null) {
            int[] location = new int[2];
            // The view's screen position is compared directly with the click coordinates, so both
            // must be in screen space.
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int w = view.getWidth();
            int h = view.getHeight();

            if (clickTarget instanceof ClickInfo2) {
                ClickInfo2 clickInfo = (ClickInfo2) clickTarget;
                return isPointInRect(x, y, w, h, clickInfo.clickX, clickInfo.clickY);
            }
        }
        return false;
    }

    public static String getInteractParam(ClickTarget clickTarget) {
        if (clickTarget instanceof ClickInfo2) {
            ClickInfo2 clickInfo2 = (ClickInfo2) clickTarget;
            JSONObject jsonObject = clickInfo2.getInteractJson();
            if (jsonObject != null) {
                return jsonObject.optString(oOoo0O00.oOoo0O00(new byte[]{}, 226));
            }
        }
        return null;
    }

    public static void reportInteract(
            AdModel adModel, boolean isSuccess,
            String displayType, int result,
            Map<String, Object> extraMap
    ) {

        // A null conversion result is replaced by an empty object so the three result fields are
        // still added.
        JSONObject extra = AdUtils.toJsonObject(extraMap);
        if (null == extra) extra = new JSONObject();

        try {
            // Success is encoded as 1 and failure as 0 here, unlike reportInteractWithJson which
            // uses 2 for failure.
            extra.put(OoO.oOoo0O00(new byte[]{}, 24), isSuccess ? 1 : 0);
            extra.put(oOoo0O00.oOoo0O00(new byte[]{}, 69), result);
            extra.put(OoO.oOoo0O00(new byte[]{}, 235), displayType);
        } catch (JSONException ignored) {

        }
        AdReporter.reportJsonObject(adModel, OoO.oOoo0O00(new byte[]{}, 235), extra);
    }

    public static void reportInteractWithJson(
            AdModel adModel, boolean isSuccess,
            String displayType, int result,
            JSONObject jsonObject
    ) {
        // The caller's object is changed in place and then reported.
        if (null == jsonObject) jsonObject = new JSONObject();

        try {
            jsonObject.put(OoO.oOoo0O00(new byte[]{}, 83), isSuccess ? 1 : 2);
            jsonObject.put(OoO.oOoo0O00(new byte[]{}, 25), result);
            jsonObject.put(OoO.oOoo0O00(new byte[]{}, 97), displayType);
        } catch (JSONException e) {
            Logger2.logError(e);
        }

        AdReporter.reportJsonObject(adModel, oOoo0O00.oOoo0O00(new byte[]{}, 131), jsonObject);
    }

    /**
     * Edges are inclusive: with left 10 and width 100, x of 10 and 110 are inside, 110.5 is not.
     */
    private static boolean isPointInRect(int left, int top, int width, int height, float x, float y) {
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }


}
