/*
 * Immutable, Serializable pair of a start timestamp and a boolean outcome, which Gson maps to the
 * JSON keys "time" and "result".
 */
package app.work.jobs;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TimedResult implements Serializable {

  @SerializedName(value = "time") private final long startTime;
  @SerializedName(value = "result") private final boolean result;

  public TimedResult(final long startTime, final boolean result) {
    this.startTime = startTime;
    this.result = result;
  }

  /**
   * Wall-clock difference from startTime. For example, a start of 1000 read at 4500 gives 3500,
   * and the result goes negative if the clock moves backwards.
   */
  public final long elapsedMillis() {
    return System.currentTimeMillis() - this.startTime;
  }

  public final boolean getResult() {
    return this.result;
  }

  public final long getStartTime() {
    return this.startTime;
  }
}
