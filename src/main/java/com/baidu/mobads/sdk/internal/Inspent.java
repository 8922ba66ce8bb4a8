package com.baidu.mobads.sdk.internal;

import java.util.HashMap;

import ad.control.AdRequest;
import app.bitmap.AppLog2;

/**
 * The app's ad statistics helper (kept in the ad SDK's package): remembers each slot's ad style,
 * the price each request was filled at, and logs the fill and show events of a request.
 */
public class Inspent {
    private static final String TAG = "Inspent";
    public static HashMap<String, String> adStyles = new HashMap<>();
    public static HashMap<Integer, HashMap<String, String>> events = new HashMap<>();

    public static void setAdStyle(String codeId, String type) {
        adStyles.put(codeId, type);
    }

    private static HashMap<String, String> eventOf(AdRequest request) {
        HashMap<String, String> event = events.get(request.getRequestId());
        if (event == null) {
            event = new HashMap<>();
            event.put("code_id", request.getCodeId());
            event.put("type", request.getType());
            String style = adStyles.get(request.getCodeId());
            event.put("style", style == null ? "" : style);
            events.put(request.getRequestId(), event);
        }
        return event;
    }

    /** The request was filled; eventValue is the price it was filled at. */
    public static void tjEvent(AdRequest request, String eventValue) {
        if (request == null) return;
        HashMap<String, String> event = eventOf(request);
        event.put("ecpm", eventValue);
        AppLog2.logDebug2(TAG, "fill " + event);
    }

    /** The request's ad was shown. */
    public static void tjShowEvent(AdRequest request) {
        if (request == null) return;
        HashMap<String, String> event = events.remove(request.getRequestId());
        if (event == null) {
            event = eventOf(request);
            events.remove(request.getRequestId());
        }
        AppLog2.logDebug2(TAG, "show " + event);
    }
}
