/*
 * Holds a last-show timestamp in milliseconds and a show count, read from JSON through the
 * JsonParseable base. It checks whether a new timestamp falls on the same formatted date and
 * whether the count has hit a limit.
 */
package com.kwad.components.ad.fullscreen.frequency;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowRecord extends JsonParseable {
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decryptString(new byte[0], 15));
   /**
    * -1 marks an unset value; isSameDay and reachedLimit both treat non-positive values as absent.
    */
   public long lastShowTime = -1L;
   public int showCount = -1;

   public ShowRecord() {
   }

   // A new record always starts with a single show.
   public ShowRecord(long lastShowTime, int count) {
      this.lastShowTime = lastShowTime;
      this.showCount = 1;
   }

   /**
    * Two timestamps count as the same day when the shared formatter renders them as equal strings.
    * It returns false if either time is non-positive or formatting throws.
    */
   public final boolean isSameDay(long now) {
      if (this.lastShowTime > 0L && now > 0L) {
         try {
            String lastDate = dateFormat.format(new Date(this.lastShowTime));
            String today = dateFormat.format(new Date(now));
            return lastDate.equals(today);
         } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
         }
      } else {
         return false;
      }
   }

   public final boolean reachedLimit(int limit) {
      // A non-positive count never reaches the limit. For example, a count of 2 with limit 2
      // returns true, and a count of -1 returns false for any limit.
      return this.showCount > 0 && this.showCount >= limit;
   }
}
