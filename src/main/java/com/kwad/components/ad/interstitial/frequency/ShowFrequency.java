/*
 * Tracks how many shows were recorded on the current day, in a JSON record read and saved through
 * CounterStore's show-frequency methods. recordShow parses the stored record and then either
 * increments showCount when lastShowTime falls on the same formatted date as now, or restarts it
 * at 1 stamped with now, and saves it. getShowCount reads the same record but reports the count
 * only for today. Errors are logged and either give 0 or skip the save.
 */
package com.kwad.components.ad.interstitial.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.JsonParseable;
import com.kwad.sdk.utils.CounterStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

@KsJson
public class ShowFrequency extends JsonParseable {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 15));
    public long lastShowTime = -1L;
    public int showCount = 0;

    /**
     * Both times must be positive, so the initial -1 never matches; a formatting exception counts
     * as a different day.
     */
    private static boolean isSameDay(long firstTime, long secondTime) {
        if (firstTime > 0L && secondTime > 0L) {
            try {
                return dateFormat.format(new Date(firstTime)).equals(dateFormat.format(new Date(secondTime)));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
                return false;
            }
        } else {
            return false;
        }
    }

    public static int getShowCount() {
        String json = CounterStore.readShowFrequencyRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        } else {
            ShowFrequency frequency = new ShowFrequency();

            try {
                frequency.parseJson(new JSONObject(json));
                // Only today's count is reported
                if (isSameDay(frequency.lastShowTime, System.currentTimeMillis())) {
                    return frequency.showCount;
                }

                // Example: a record holding showCount 5 from yesterday reads as 0 here, but stays
                // stored until the next recordShow overwrites it with 1.
                return 0;
            } catch (Exception e) {
                Logger2.printStackTrace(e);
                return 0;
            }
        }
    }

    public static void recordShow(Context context) {
        String json = CounterStore.readShowFrequencyRecord();
        ShowFrequency frequency = new ShowFrequency();
        if (TextUtils.isEmpty(json)) {
            frequency.showCount = 1;
            frequency.lastShowTime = System.currentTimeMillis();
            CounterStore.saveShowFrequencyRecord(context, frequency.toJson().toString());
        } else {
            try {
                frequency.parseJson(new JSONObject(json));
                // lastShowTime stays at the first show of the day, so later comparisons use that
                // first stamp.
                if (isSameDay(frequency.lastShowTime, System.currentTimeMillis())) {
                    ++frequency.showCount;
                } else {
                    frequency.showCount = 1;
                    frequency.lastShowTime = System.currentTimeMillis();
                }

                CounterStore.saveShowFrequencyRecord(context, frequency.toJson().toString());
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }

        }
    }
}
