// Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK: Maven Central serves it
// (com.umeng.umsdk:common), but its classes fail the JVM's verifier (no stack map frames), so it can't load here.
// Events are kept in memory (and logged), not sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /** An event as the app reported it. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> params;

        Event(String id, Map<String, Object> params) {
            this.id = id;
            this.params = params;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, Collections.<String, Object>emptyMap());
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        record(eventId, params == null ? Collections.<String, Object>emptyMap() : new HashMap<>(params));
    }

    private static void record(String eventId, Map<String, Object> params) {
        events.add(new Event(eventId, params));
        Log.d("MobclickAgent", "event " + eventId + " " + params);
    }

    /** The events reported so far. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
