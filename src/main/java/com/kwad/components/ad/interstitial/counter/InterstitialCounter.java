/*
 * Keeps a persisted daily tally of shows and skips as one JSON record, read from and written back
 * through CounterStore. Each method reads the record and parses it into a fresh instance. The two
 * record methods then either increment one counter or, when lastShowTime is not on the same
 * formatted date as now, reset both, and save the serialized instance. The getters return stored
 * counts without any date check. A parse failure is logged and either yields 0 or leaves the store
 * unchanged.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.JsonParseable;
import com.kwad.sdk.utils.CounterStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class InterstitialCounter extends JsonParseable {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 226));
    public long lastShowTime = -1L;
    public int showCount = 0;
    public int skipCount = 0;

    /**
     * Two times match only when both are positive and format to equal strings under dateFormat, so
     * the -1 default of lastShowTime never matches and a record with no stamp is treated as a new
     * day.
     */
    private static boolean isSameDay(long firstTime, long secondTime) {
        if (firstTime > 0L && secondTime > 0L) {
            try {
                // Any exception while formatting is logged and treated as a different day.
                return dateFormat.format(new Date(firstTime)).equals(dateFormat.format(new Date(secondTime)));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the stored showCount even if it was written on an earlier day; an empty record or
     * unparsable JSON gives 0.
     */
    public static int getShowCount() {
        String json = CounterStore.readInterstitialCountRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        } else {
            InterstitialCounter counter = new InterstitialCounter();

            try {
                counter.parseJson(new JSONObject(json));
                return counter.showCount;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                return 0;
            }
        }
    }

    /**
     * Uses the same read path as getShowCount but returns skipCount, so it can report a count left
     * over from a previous day.
     */
    public static int getSkipCount() {
        String json = CounterStore.readInterstitialCountRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        } else {
            InterstitialCounter counter = new InterstitialCounter();

            try {
                counter.parseJson(new JSONObject(json));
                return counter.skipCount;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                return 0;
            }
        }
    }

    /**
     * With no stored record, a fresh one starts at showCount 1 and skipCount 0, stamped with the
     * current time.
     */
    public static void recordShow(Context context) {
        String json = CounterStore.readInterstitialCountRecord();
        InterstitialCounter counter = new InterstitialCounter();
        if (TextUtils.isEmpty(json)) {
            counter.showCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            CounterStore.saveInterstitialCountRecord(context, counter.toJson().toString());
        } else {
            try {
                counter.parseJson(new JSONObject(json));
                // Example: a showCount of 2 stored earlier today becomes 3, and lastShowTime keeps
                // its first value, so later checks still compare against the day's first stamp.
                if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
                    ++counter.showCount;
                } else {
                    // A new day resets both counters
                    counter.showCount = 1;
                    counter.skipCount = 0;
                    counter.lastShowTime = System.currentTimeMillis();
                }

                CounterStore.saveInterstitialCountRecord(context, counter.toJson().toString());
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }

        }
    }

    public static void recordSkip(Context context) {
        String json = CounterStore.readInterstitialCountRecord();
        InterstitialCounter counter = new InterstitialCounter();
        if (TextUtils.isEmpty(json)) {
            // A skip with no prior record also stamps lastShowTime, so a skip alone starts the
            // day's record.
            counter.skipCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            CounterStore.saveInterstitialCountRecord(context, counter.toJson().toString());
        } else {
            try {
                counter.parseJson(new JSONObject(json));
                if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
                    // A same-day skip does not touch lastShowTime, matching recordShow.
                    ++counter.skipCount;
                } else {
                    // A new day resets both counters
                    counter.skipCount = 1;
                    counter.showCount = 0;
                    counter.lastShowTime = System.currentTimeMillis();
                }

                CounterStore.saveInterstitialCountRecord(context, counter.toJson().toString());
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }

        }
    }
}
