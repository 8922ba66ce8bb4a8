/*
 * Mutable record of one ad-request outcome: its code, status, source, request id, error codes,
 * extra JSON, timing values and AdRequest template. Callers fill it through setters or the public
 * fields, then hand it to report(). report() passes on only events that have a template and a
 * qualifying negative code. The event body is built lazily inside a RequestSupplier when
 * AdEventReporter calls get().
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.api.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ReportEvent {
    /**
     * The four timing values are only stored and returned; report() does not send them.
     */
    private long timestamp;
    private long startTime;
    public String source;
    public int code;
    private int retryCount;
    private JSONObject extra;
    /**
     * These public fields can be assigned directly, bypassing the setters, and report() reads them
     * through the getters.
     */
    public ArrayList<Integer> errorCodes;
    public AdRequest template;
    public String requestId;
    /**
     * Starts at 1 and is sent as is unless setStatus changes it.
     */
    public int status = 1;
    private long elapsed;
    private long duration;

    public long getDuration() {
        return duration;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public ArrayList<Integer> getErrorCodes() {
        return errorCodes;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }

    public AdRequest getTemplate() {
        return template;
    }

    public long getElapsed() {
        return elapsed;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setTemplate(AdRequest template) {
        this.template = template;
    }

    public void setErrorCodes(ArrayList<Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    // Only negative codes other than -8 are reported
    public static void report(final ReportEvent reportEvent) {
        // The template is required because its template id goes into the built event.
        if (reportEvent == null || reportEvent.getTemplate() == null) {
            return;
        }
        int code = reportEvent.getCode();
        // For example, code 0 and code -8 are dropped and code -3 is sent.
        if (code >= 0 || code == -8) {
            return;
        }
        // get() runs when the reporter invokes it, so it reads the event's fields at that moment,
        // not at the time report() was called.
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject extra = reportEvent.getExtra();
                // When the caller supplied extra, the keys below are written into that same
                // object, so the caller's JSONObject is modified.
                if (extra == null) {
                    extra = new JSONObject();
                }
                extra.put(Base64Decryptor.decodeString(new byte[]{}, 231), reportEvent.getStatus());
                extra.put(Base64Decryptor.decodeString(new byte[]{}, 67), reportEvent.getCode());
                extra.put(StringDecoder.decryptString(new byte[]{}, 22), reportEvent.getSource());
                extra.put(Base64Decryptor.decodeString(new byte[]{}, 162), reportEvent.getRequestId());
                // Added only for a non-empty list and stored as the array's text, so codes 1 and 2
                // become the string "[1,2]".
                if (reportEvent.getErrorCodes() != null && reportEvent.getErrorCodes().size() > 0) {
                    JSONArray errorCodeArray = new JSONArray(reportEvent.getErrorCodes());
                    extra.put(StringDecoder.decryptString(new byte[]{}, 65), errorCodeArray.toString());
                }
                Logger2.log(StringDecoder.decryptString(new byte[]{}, 92), Base64Decryptor.decodeString(new byte[]{}, 204), extra);
                // setAdType is called twice, first with a fixed string and then with the template
                // id; the description carries the whole extra object as text.
                return AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 73)).setAdType(reportEvent.getTemplate().getTemplateId()).setDescription(extra.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 2));
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }
}
