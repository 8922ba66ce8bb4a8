/*
 * Decides whether a click on an ad view passes, and hit-tests a touch point against known target
 * views. filter turns isBlocked into 0 for true and 1 for false. isBlocked checks the view's tag
 * first. It then checks whether the view id is in the click info's target id list through
 * isTargetView, and otherwise falls back to the ad model's creation flag. hitTestChild reuses
 * isTargetView while walking a view tree, so whichever of the two runs first fills the id list.
 */
package com.bytedance.sdk.openadsdk.core.shield.check;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class ResponseBody2 extends CheckBase {
    public ResponseBody2() {
    }

    /**
     * Returns true when the view or ad model is missing. It returns false only when the click info
     * reports an invalid click and one of three conditions holds: the tag matches the expected
     * value, the view is a target with an ad type count of 1, or the view is neither and the
     * creation flag is 1.
     */
    public boolean isBlocked(View view) {
        if (view == null || this.adContext == null) {
            return true;
        }
        // A view carrying a tag is judged by that tag alone
        String tag = String.valueOf(view.getTag(2097610717));
        // String.valueOf turns a null tag into the text "null", so the null check on the raw tag
        // is what keeps untagged views out of this branch.
        if (view.getTag(2097610717) != null && !TextUtils.isEmpty(tag)) {
            if (Base64Decryptor.decodeString(new byte[] {}, 97).equals(tag)) {
                return this.clickInfo.isValidClick();
            }
            return true;
        } else if (isTargetView(view, this.context == null ? SdkContext.getContext() : this.context)) {
            return this.adContext.getAdTypeCount2() != 1 || this.clickInfo.isValidClick();
        } else {
            if (this.adContext.getCreateTime() == 1 && !this.clickInfo.isValidClick()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int filter(Map<String, Object> map, AdComponentHolder iAdComponentHolder) {
        // A true result maps to 0 and false to 1; the incoming map and holder are not read.
        return isBlocked(this.targetView) ? 0 : 1;
    }

    public ResponseBody2(AdModel adContext, Context context) {
        this.adContext = adContext;
        this.context = context;
    }

    /**
     * Matches only by view id against the click info's list; a null list means no view counts as a
     * target.
     */
    public boolean isTargetView(View view, Context context) {
        int id = view.getId();
        List ids = this.clickInfo.getTargetViewIds();
        // Fills the shared list with the default target view ids on first use
        if (ids != null && ids.size() == 0) {
            ids.add(Integer.valueOf(2114387836));
            ids.add(Integer.valueOf(2114387870));
            ids.add(Integer.valueOf(2114387639));
            ids.add(Integer.valueOf(2114387472));
            ids.add(Integer.valueOf(2114387474));
            ids.add(Integer.valueOf(2114387962));
            ids.add(Integer.valueOf(2114387631));
        }
        if (ids == null || !ids.contains(Integer.valueOf(id))) {
            return false;
        }
        return true;
    }

    /**
     * Searches children depth-first in order. Within one group the first target child decides the
     * result, so a miss on it returns false even if a later sibling would match. Edges count as
     * hits: a child at screen x 100 with width 50 accepts x from 100 through 150.
     */
    public boolean hitTestChild(View view, Point point) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int[] location;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                Context context = this.context;
                if (context == null) {
                    context = SdkContext.getContext();
                }
                // The first target view found decides whether the point hits it
                if (isTargetView(childAt, context)) {
                    location = new int[2];
                    childAt.getLocationOnScreen(location);
                    if (point.x < location[0] || point.x > location[0] + childAt.getWidth() || point.y < location[1] || point.y > location[1] + childAt.getHeight()) {
                        return false;
                    }
                    return true;
                }
                // A miss inside a non-target subtree does not stop the loop; only a hit returns
                // early.
                if (hitTestChild(childAt, point)) {
                    return true;
                }
            }
        }
        return false;
    }
}
