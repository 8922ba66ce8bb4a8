/*
 * Keeps a set of event keys and sends one report per key when it is consumed. addReportedEvent
 * records a key. reportAndRemove removes the key if it is present and queues a report carrying it.
 * Keys must be added before they can be reported, and a second reportAndRemove for the same key
 * sends nothing unless the key was added again.
 */
package com.bytedance.sdk.openadsdk.core.report;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import java.util.HashSet;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ReportDeduper {
	/**
	 * Shared static set, so repeated adds of one key collapse: two adds followed by two
	 * reportAndRemove calls give a single report.
	 */
	public static HashSet<String> reportedEvents = new HashSet<>();

	public static void reportAndRemove(final String reportedEventKey) {
		if (!android.text.TextUtils.isEmpty(reportedEventKey) && ReportDeduper.reportedEvents.contains(reportedEventKey)) {
			ReportDeduper.reportedEvents.remove(reportedEventKey);
			// The supplier builds the event lazily when AdEventReporter calls get, capturing the
			// key and wrapping it in a JSON object used as the event description.
			RequestSupplier supplier = new RequestSupplier() {
				@Override
				public EventRequest get() throws Exception {
					JSONObject reportData = new JSONObject();
					reportData.put(StringDecoder.decryptString(new byte[]{}, 251), reportedEventKey);
					return AdEventBuilder.create()
							.setAdType(Base64Decryptor.decodeString(new byte[]{}, 92))
							.setDescription(reportData.toString());
				}
			};
			AdEventReporter.getInstance().reportRequestWith(supplier, StringDecoder.decryptString(new byte[]{}, 11));
		}
	}

	public static void addReportedEvent(final String interactKey) {
        // Null or empty keys are ignored, matching the guard in reportAndRemove.
        if (!android.text.TextUtils.isEmpty(interactKey)) {
            ReportDeduper.reportedEvents.add(interactKey);
        }
    }
}
