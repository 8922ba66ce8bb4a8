/*
 * Pairs a millisecond timestamp with a boolean outcome as a Serializable value that Gson maps
 * under the keys "time" and "result". elapsedMillis measures the age of the stored time against
 * the current clock. Equality, hashing and copying cover both fields.
 */
package app.sync.scheduler;

import com.strings.codec.runtime.StringDecoder;
import com.google.gson.annotations.SerializedName;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.io.Serializable;

public final class TimedResult implements Serializable {

    @SerializedName("time")
    private final long time;

    @SerializedName("result")
    private final boolean result;

    public TimedResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    /**
     * Subtracts the stored time from the current clock, so a result stamped 5000 ms ago gives
     * about 5000; a future time gives a negative value.
     */
    public final long elapsedMillis() {
        return System.currentTimeMillis() - time;
    }

    public final boolean isResult() { return result; }
    public final long getTime() { return time; }

    // Bit 0 of mask keeps the current time, bit 1 keeps the current result.
    public static TimedResult copy$default(TimedResult source, long time, boolean result, int mask, Object marker) {
        return source.copy((mask & 1) != 0 ? source.time : time, (mask & 2) != 0 ? source.result : result);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedResult)) {
            return false;
        }
        TimedResult that = (TimedResult) other;
        if (time != that.time) {
            return false;
        }
        return result == that.result;
    }

    @Override
    public int hashCode() {
        // 31 times the time hash plus 1 for true or 0 for false, matching the fields equals
        // compares.
        int hash = Long.hashCode(time) * 31;
        int resultHash = result ? 1 : 0;
        return hash + resultHash;
    }

    public final long component1() { return time; }
    public final boolean component2() { return result; }

    public final TimedResult copy(long time, boolean result) {
        return new TimedResult(time, result);
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAll(new StringBuilder()
                .append(StringDecoder.decryptString(new byte[]{}, 215)).append(time)
                .append(StringDecoder.decryptString(new byte[]{}, 4)), result, ')');
    }
}
