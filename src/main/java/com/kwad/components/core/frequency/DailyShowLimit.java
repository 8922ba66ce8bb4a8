/*
 * Holds a frequency-cap record that is serialized as JSON: the time of the last show and the
 * number of shows on that day. canShow decides whether another show is allowed and, when it is,
 * calls recordShow, so a true result already counts that show. Days are compared by formatting
 * both timestamps with a shared SimpleDateFormat and comparing the strings.
 */
package com.kwad.components.core.frequency;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.Base64Decryptor;
import app.support.log.builder.StringBuilderHelper;

@KsJson
public class DailyShowLimit extends JsonParseable implements JsonModel {
    /**
     * Static and shared by all instances; two timestamps fall on the same day when they format to
     * equal strings under this pattern.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 225));
    /**
     * Milliseconds from System.currentTimeMillis; zero or negative means nothing has been shown
     * yet.
     */
    public long lastShowTime;
    /**
     * Shows counted since the date last changed; canShow sets it to 0 on a new day before
     * recording.
     */
    public int showCount;

    /**
     * Returns true, and records the show, on first use, on a new day, or when the interval has
     * passed and the count does not exceed maxCount; otherwise returns false and leaves the state
     * unchanged.
     */
    public final boolean canShow(int intervalHours, int maxCount) {
        Logger2.d(
                Base64Decryptor.decodeString(new byte[]{}, 165),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 252)).append(intervalHours)
                .append(Base64Decryptor.decodeString(new byte[]{}, 0)).append(maxCount).toString()
        );
        // With no earlier show the request is allowed at once, and neither the interval nor the
        // count is checked.
        if (this.lastShowTime <= 0) {
            recordShow();
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String lastDate = dateFormat.format(new Date(this.lastShowTime));
        String currentDate = dateFormat.format(new Date(currentTimeMillis));
        Logger2.d(
                Base64Decryptor.decodeString(new byte[]{}, 46),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 99)).append(lastDate)
                .append(StringDecoder.decryptString(new byte[]{}, 92)).append(currentDate).toString()
        );
        // A new day resets the count.
        if (!lastDate.equals(currentDate)) {
            this.showCount = 0;
            recordShow();
            return true;
        }
        // The cast to long comes before multiplying; 1000 hours is 3,600,000,000 ms, which would
        // overflow an int.
        long intervalMillis = (long) intervalHours * 60 * 60 * 1000;
        long nextAllowedTime = this.lastShowTime + intervalMillis;
        String nextAllowedText = String.valueOf(nextAllowedTime);
        String tag = Base64Decryptor.decodeString(new byte[]{}, 46);
        StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 8));
        sb.append(nextAllowedText);
        sb.append(StringDecoder.decryptString(new byte[]{}, 21));
        StringBuilderHelper.appendIntAndLog(sb, this.showCount, tag);
        // Example with intervalHours 2: last show at T and now T+1h gives a next allowed time of
        // T+2h, which is not before now, so the show is blocked. At T+3h with showCount 3 and
        // maxCount 3, the check 3 > 3 fails, so the show is allowed and the count becomes 4. The
        // next call is then blocked by the count.
        if (nextAllowedTime >= currentTimeMillis || this.showCount > maxCount) {
            return false;
        }
        recordShow();
        return true;
    }

    /**
     * Stamps the current time and increments the count; canShow resets the count first when the
     * day has changed.
     */
    public final void recordShow() {
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        String tag = StringDecoder.decryptString(new byte[]{}, 166);
        StringBuilder sb = new StringBuilder(
                StringDecoder.decryptString(new byte[]{}, 132)
        );
        sb.append(this.lastShowTime);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 27));
        StringBuilderHelper.appendIntAndLog(sb, this.showCount, tag);
    }
}
