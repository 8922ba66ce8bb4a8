/*
 * Collects timing and status data for one network request and hands it to a NetworkReportListener
 * looked up through ServiceProvider. Callers mark stages in order (start, first byte, header
 * received, send, connect cost, response start, end), and each mark stores the current
 * elapsedRealtime or a difference between two earlier marks; -1 means a mark was never taken, and
 * a step whose earlier mark is missing does nothing. The public interface methods delegate to
 * private setters that write into one shared NetworkMetrics and return this for chaining. report()
 * drops some URLs, sends a reduced error record for non-200 responses, and otherwise sends the
 * full metrics only when the whole request took 0 to 30000 ms.
 */
package com.kwad.sdk.core.network.stats;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.NetworkErrorInfo;
import com.kwad.sdk.core.network.NetworkMetrics;
import com.kwad.sdk.core.network.NetworkReportListener;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

import app.crypto.Base64Decryptor;
import support.diagnostics.errors.format.trace.text.ThrowableFormatter;

public final class RequestReporter implements RequestReport {
  private static String logTag = "";
  private static boolean logEnabled = true;
  /**
   * Static and overwritten by every constructor call, so it holds the value in [0, 1) drawn for
   * the most recently created reporter.
   */
  public static double randomFactor = 1.0;

  /**
   * Set by markHeaderReceived, not at connect time; computeSendDuration subtracts it from
   * sendStartTime.
   */
  private long connectStartTime = -1;
  private long sendStartTime = -1;
  private long responseStartTime = -1;
  private NetworkMetrics metrics = new NetworkMetrics();
  private static volatile boolean sampled;

  private RequestReporter recordStart() {
    metrics.startTime = SystemClock.elapsedRealtime();
    return this;
  }

  private RequestReporter recordSend() {
    sendStartTime = SystemClock.elapsedRealtime();
    log(Base64Decryptor.decrypt(new byte[]{}, 6) + sendStartTime);
    return this;
  }

  /**
   * Needs markHeaderReceived and then recordSend first; e.g. header received at 1200 and send at
   * 1250 gives a sendDuration of 50.
   */
  private RequestReporter computeSendDuration() {
    if (isSet(connectStartTime) && isSet(sendStartTime)) {
      metrics.sendDuration = sendStartTime - connectStartTime;
      log(StringDecoder.decode(new byte[]{}, 11) + metrics.sendDuration);
    }
    return this;
  }

  /**
   * Header received at 1200 after a start at 1000 gives headerReceivedCost 200; with firstByteCost
   * 80, headerWaitCost is 120. Without markFirstByte the wait cost keeps whatever value it had.
   */
  private RequestReporter markHeaderReceived() {
    if (isSet(metrics.startTime)) {
      connectStartTime = SystemClock.elapsedRealtime();
      metrics.headerReceivedCost = connectStartTime - metrics.startTime;
      if (isSet(metrics.firstByteCost)) {
        metrics.headerWaitCost = metrics.headerReceivedCost - metrics.firstByteCost;
      }
      log(StringDecoder.decode(new byte[]{}, 175) + metrics.headerReceivedCost);
      log(Base64Decryptor.decrypt(new byte[]{}, 29) + metrics.headerWaitCost);
    }
    return this;
  }

  private RequestReporter markResponseStart() {
    if (isSet(sendStartTime)) {
      responseStartTime = SystemClock.elapsedRealtime();
      metrics.responseStartCost = responseStartTime - sendStartTime;
      log(StringDecoder.decode(new byte[]{}, 217) + metrics.responseStartCost);
    }
    return this;
  }

  /**
   * Must run after markResponseStart; otherwise responseStartTime is still -1 and no response cost
   * is recorded.
   */
  private RequestReporter markEnd() {
    if (isSet(responseStartTime)) {
      metrics.responseCost = SystemClock.elapsedRealtime() - responseStartTime;
      clearInvalidCost();
      log(Base64Decryptor.decrypt(new byte[]{}, 55) + metrics.responseCost);
    }
    return this;
  }

  // Successful requests keep the response cost only when it reaches the slow threshold.
  private void clearInvalidCost(){
    // A successful request (successFlag 1) with a 30 ms response cost is cleared to -1, while 80
    // ms is kept; failed requests always keep the cost.
    if (metrics != null && metrics.successFlag ==1 && !isSlow(metrics.responseCost)){
      metrics.responseCost = -1;
    }
  }

  private RequestReporter fillNetworkInfo() {
    // The helper's counters are narrowed to int before storing.
    metrics.ipDirectSuccessCount = (int) com.kwad.sdk.ip.direct.IpDirectHelper.getSuccessCount();
    metrics.ipDirectFailureCount = (int) com.kwad.sdk.ip.direct.IpDirectHelper.getFailureCount();
    metrics.ipDirectFallbackCount = (int) com.kwad.sdk.ip.direct.IpDirectHelper.getFallbackCount();
    return this;
  }

  /**
   * Only the six fields copied by copyToResult reach the listener, so timing data is not part of a
   * failure report.
   */
  private void reportFailure() {
    NetworkErrorInfo errorInfo = copyToResult(metrics);
    NetworkReportListener listener = ServiceProvider.get(NetworkReportListener.class);
    if (listener != null) {
      listener.reportError(errorInfo);
    }
    Logger.d(Base64Decryptor.decrypt(new byte[]{}, 101), Base64Decryptor.decrypt(new byte[]{}, 21) + errorInfo.toJson().toString());
  }


  private RequestReporter setElapsed(long elapsed) {
    metrics.elapsedTime = elapsed;
    log(Base64Decryptor.decrypt(new byte[]{}, 7) + elapsed);
    return this;
  }
  private RequestReporter setTotalTime(long totalTime){
    metrics.totalTime = totalTime;
    log(Base64Decryptor.decrypt(new byte[]{}, 231) + totalTime);
    return this;
  }

  /**
   * An empty URL counts as skipped; other URLs are lowercased before the substring checks, so
   * matching ignores case.
   */
  private static boolean shouldSkip(@NonNull NetworkErrorInfo info) {
    if(TextUtils.isEmpty(info.url)){
      return true;
    }
    String url = info.url.toLowerCase();
    return url.contains(Base64Decryptor.decrypt(new byte[]{}, 174)) || url.contains(StringDecoder.decode(new byte[]{}, 108)) || url.contains(StringDecoder.decode(new byte[]{}, 16));
  }

  private RequestReporter setHttpCode(int code) {
    metrics.httpCode = code;
    log(StringDecoder.decode(new byte[]{}, 240) + code);
    return this;
  }

  private RequestReporter setStatus(int status) {
    metrics.successFlag = status;
    log(StringDecoder.decode(new byte[]{}, 47) + status);
    return this;
  }

  private RequestReporter setResult(int result) {
    metrics.result = result;
    log(Base64Decryptor.decrypt(new byte[]{}, 68) + result);
    return this;
  }


  private static void log(String message) {
    if (logEnabled) {
      Logger.d(StringDecoder.decode(new byte[]{}, 53), message);
    }
  }

  /**
   * An empty or null URL leaves the stored URL unchanged. The full URL is stored before splitting,
   * so the split, which uses String.split and therefore a regular expression, only shortens the
   * logged text.
   */
  private RequestReporter setUrl(String url) {
    if(TextUtils.isEmpty(url)){
      return this;
    }
    metrics.url = url;
    if (url.contains(StringDecoder.decode(new byte[]{}, 36))) {
      String[] split = url.split(StringDecoder.decode(new byte[]{}, 198));
      if (split.length > 0) {
        url = split[0];
      }
    }
    if(!TextUtils.isEmpty(url)){
      log(Base64Decryptor.decrypt(new byte[]{}, 72) + url);
    }
    return this;
  }

  /**
   * Any exception from parsing is logged and leaves the previous host in place.
   */
  private RequestReporter setHost(String url) {
    try {
      Uri uri = Uri.parse(url);
      metrics.host = uri.getHost();
      log(StringDecoder.decode(new byte[]{}, 230) + metrics.host);
    } catch (Exception e) {
      Logger.e(Base64Decryptor.decrypt(new byte[]{}, 85), ThrowableFormatter.stackTraceToString(e));
    }
    return this;
  }

  private RequestReporter setErrorMsg(String msg) {
    ((CommercialEvent) metrics).errorMsg = msg;
    log(msg);
    return this;
  }

  /**
   * Besides storing the detail, this also refreshes the session id and the ip-direct counters, so
   * they reflect the moment this is called.
   */
  private RequestReporter setNetworkInfo(String info) {
    metrics.networkDetail = info;
    log(Base64Decryptor.decrypt(new byte[]{}, 174) + info);
    setSessionId(com.kwad.sdk.ip.direct.IpDirectHelper.getSessionId());
    fillNetworkInfo();
    return this;
  }

  private RequestReporter setRemark(String remark) {
    metrics.remark = remark;
    log(Base64Decryptor.decrypt(new byte[]{}, 247) + remark);
    return this;
  }

  private RequestReporter setSessionId(String sessionId) {
    metrics.sessionId = sessionId;
    return this;
  }

  @Override
  public RequestReport markStart() {
    return recordStart();
  }

  @Override
  public RequestReport markSend() {
    return recordSend();
  }

  @Override
  public RequestReport computeConnectCost() {
    return computeSendDuration();
  }

  @Override
  public RequestReport markHeaderReceivedStage() {
    return markHeaderReceived();
  }

  /**
   * Measured from markStart; must run before markHeaderReceivedStage for headerWaitCost to be
   * derived.
   */
  @Override
  public RequestReport markFirstByte() {
    if(isSet(metrics.startTime)){
      metrics.firstByteCost =SystemClock.elapsedRealtime() - metrics.startTime;
      log(Base64Decryptor.decrypt(new byte[]{}, 39) + metrics.firstByteCost);
    }
    return this;
  }

  @Override
  public RequestReport markResponseStageStart() {
    return markResponseStart();
  }

  @Override
  public RequestReport markStageEnd() {
    return markEnd();
  }

  @Override
  public RequestReport setTimeCost(long timeCost) {
    return setTotalTime(timeCost);
  }

  @Override
  public RequestReport setHttpStatus(int httpStatusCode) {
    return setHttpCode(httpStatusCode);
  }

  /**
   * Always records success flag 1; the passed code is not stored.
   */
  @Override
  public RequestReport markSuccess(int errorCode) {
    return setStatus(1);
  }

  @Override
  public RequestReport setResultCode(int resultCode) {
    return setResult(resultCode);
  }

  /**
   * A non-zero flag sets errorState to 1, but a zero flag does not reset an errorState set
   * earlier.
   */
  @Override
  public RequestReport setErrorFlag(int flag) {
    metrics.errorFlag = flag;
    if(flag != 0){
      metrics.errorState =1;
    }
    return this;
  }

  @Override
  public RequestReport setRequestUrl(String url) {
    return setUrl(url);
  }

  @Override
  public RequestReport setRequestHost(String host) {
    return setHost(host);
  }

  @Override
  public RequestReport setErrorText(String errorText) {
    return setErrorMsg(errorText);
  }

  @Override
  public RequestReport setNetworkDetail(String networkDetail) {
    return setNetworkInfo(networkDetail);
  }

  @Override
  public RequestReport setExtraInfo(String extraInfo) {
    return setRemark(extraInfo);
  }

  @Override
  public void report() {
    // NetworkMetrics is passed where NetworkErrorInfo is expected, so the URL filter applies to
    // both the success and failure paths.
    if (shouldSkip(metrics)) {
      return;
    }
    // Any status other than exactly 200, including an HTTP code never set, takes the failure path.
    if (metrics.httpCode != 200) {
      reportFailure();
      return;
    }
    // Elapsed is measured up to this call, not up to markStageEnd; e.g. start at 1000 and report
    // at 4000 gives 3000, which is sent, while 31000 would be stored but not sent.
    long endTime = SystemClock.elapsedRealtime();
    long elapsed;
    if(isSet(metrics.startTime)){
      elapsed = endTime - metrics.startTime;
    }else {
      elapsed = -1;
    }
    setElapsed(elapsed);
    // Only requests measured within 30 seconds are reported.
    if(elapsed <=30000 && elapsed >-1){
      NetworkReportListener listener = ServiceProvider.get(NetworkReportListener.class);
      if (listener != null) {
        listener.reportMetrics(metrics);
      }
      log(StringDecoder.decode(new byte[]{}, 142) + metrics.toString());
    }
  }

  public RequestReporter() {
    randomFactor = new Random().nextDouble();
  }

  /**
   * Builds a new NetworkErrorInfo rather than passing the metrics object, so the error listener
   * receives only these fields.
   */
  private static NetworkErrorInfo copyToResult(NetworkMetrics metrics) {
    NetworkErrorInfo errorInfo = new NetworkErrorInfo();
    errorInfo.errorMsg = metrics.errorMsg;
    errorInfo.host = metrics.host;
    errorInfo.httpCode = metrics.httpCode;
    errorInfo.networkDetail = metrics.networkDetail;
    errorInfo.url = metrics.url;
    errorInfo.errorState = metrics.errorState;
    return errorInfo;
  }


  /**
   * Threshold of 50, inclusive, used only by clearInvalidCost.
   */
  private static boolean isSlow(long value) {
    return value >= 50;
  }

  /**
   * -1 is the sentinel for a stage that was never marked.
   */
  private static boolean isSet(long value){
    return value != -1;
  }
}
