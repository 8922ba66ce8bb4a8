/*
 * Axis-aligned rectangle given by its top-left corner and its size, with JSON conversion and
 * geometry helpers. union and intersectionArea both turn each rectangle into left, top, right and
 * bottom edges and work on those. fromJson and toJson store the corner and the size as two
 * two-element arrays.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenRect {
    public double x;
    public double y;
    public double width;
    public double height;

    public ScreenRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Builds the smallest box covering both rectangles from the smaller left and top edges and the
     * larger right and bottom edges. For example, (0,0,10,10) and (5,5,10,10) give edges 0 to 15,
     * so the result is (0,0,15,15). When rect1 is null, rect2 is returned as it is.
     */
    public static ScreenRect union(ScreenRect rect1, ScreenRect rect2) {
        if (rect1 == null) {
            return rect2;
        }
        if (rect2 == null) {
            return null;
        }
        double left1 = rect1.x;
        double top1 = rect1.y;
        double right1 = left1 + rect1.width;
        double bottom1 = top1 + rect1.height;
        double left2 = rect2.x;
        double top2 = rect2.y;
        double right2 = left2 + rect2.width;
        double bottom2 = top2 + rect2.height;
        double unionLeft = Math.min(left1, left2);
        double unionTop = Math.min(top1, top2);
        double unionRight = Math.max(right1, right2);
        double unionBottom = Math.max(bottom1, bottom2);
        // abs keeps the resulting width and height non-negative.
        double unionWidth = Math.abs(unionRight - unionLeft);
        double unionHeight = Math.abs(unionBottom - unionTop);
        return new ScreenRect(unionLeft, unionTop, unionWidth, unionHeight);
    }

    /**
     * The strict comparisons exclude the border, and a zero or negative width or height always
     * gives false. For example, for (0,0,10,10) the point (5,5) is inside, while (0,5) and (10,5)
     * are not.
     */
    public boolean contains(double px, double py) {
        double left;
        double top;
        return this.width > 0.0d && this.height > 0.0d && px > (left = this.x) && px < left + this.width && py > (top = this.y) && py < top + this.height;
    }

    public static ScreenRect fromJson(JSONObject json) {
        JSONArray origin;
        // The origin and size arrays must both be present with exactly two entries each; otherwise
        // the method returns null.
        if (!(json == null || (origin = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 96))) == null || origin.length() != 2)) {
            JSONArray size = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 248));
            if (size != null && size.length() == 2) {
                return new ScreenRect(origin.optDouble(0), origin.optDouble(1), size.optInt(0), size.optInt(1));
            }
        }
        return null;
    }

    /**
     * Uses the same layout that fromJson reads. A null input, or a failing put (for example a NaN
     * coordinate, which JSONArray rejects), returns null after logging.
     */
    public static JSONObject toJson(ScreenRect screenRect) {
        if (screenRect == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            JSONArray origin = new JSONArray();
            origin.put(0, screenRect.x);
            origin.put(1, screenRect.y);
            json.put(StringDecoder.decryptString(new byte[]{}, 254), origin);
            JSONArray size = new JSONArray();
            size.put(0, screenRect.width);
            size.put(1, screenRect.height);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 193), size);
            return json;
        } catch (Exception e) {
            Logger2.logWithTag(StringDecoder.decryptString(new byte[]{}, 7), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 115)).append(e.getMessage()).toString());
            return null;
        }
    }

    // Overlapping area of the two rectangles, or 0 when they do not overlap.
    public static double intersectionArea(com.bytedance.sdk.openadsdk.core.config.ScreenRect rect1, com.bytedance.sdk.openadsdk.core.config.ScreenRect rect2) {
        if (rect1 != null && rect2 != null) {
            double left1 = rect1.x;
            double top1 = rect1.y;
            double right1 = left1 + rect1.width;
            double bottom1 = top1 + rect1.height;

            double left2 = rect2.x;
            double top2 = rect2.y;
            double right2 = left2 + rect2.width;
            double bottom2 = top2 + rect2.height;

            double maxLeft = Math.max(left1, left2);
            double maxTop = Math.max(top1, top2);
            double minRight = Math.min(right1, right2);
            // The area is computed before the overlap test, and for disjoint rectangles it can be
            // negative, so the check below replaces it with 0. For example, (0,0,10,10) and
            // (5,5,10,10) overlap 5 by 5, giving 25.
            double area = (Math.min(bottom1, bottom2) - maxTop) * (minRight - maxLeft);
            // Rectangles that only touch count as not overlapping, because the comparisons use >=
            // and <=.
            if (top1 >= bottom2 || right1 <= left2 || bottom1 <= top2 || left1 >= right2) {
                return 0.0d;
            }
            return area;
        }
        return 0.0d;
    }
}
