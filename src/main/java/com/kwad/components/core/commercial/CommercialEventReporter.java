/*
 * Builds commercial detail events and hands them to CommercialLogger, choosing a category and
 * sample rate by importance. Each public method fills a new CommercialDetailEvent with a different
 * set of fields and its own status code, then calls the shared sampled reporter.
 * reportDetailedEvent is the only caller that marks its event important; the other two use the
 * lower rate. Every public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException, so a failure while logging never reaches the caller.
 */
package com.kwad.components.core.commercial;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.LogType;

import app.crypto.Base64Decryptor;

public final class CommercialEventReporter {

    /**
     * Every event gets LogType.GENERAL and the same pair of decoded tag strings; only the category
     * string and the sample rate (1.0 or 0.01) depend on the important flag.
     */
    private static void reportDetailEventSampled(final CommercialDetailEvent detailEvent, boolean important) {
        // Important events are always logged, the rest at a 1% sample rate.
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(important ? Base64Decryptor.decodeString(new byte[]{}, 119) : Base64Decryptor.decodeString(new byte[]{}, 206))
                .setSampleRate(important ? 1.0d : 0.01d)
                .setTags(Base64Decryptor.decodeString(new byte[]{}, 203), StringDecoder.decryptString(new byte[]{}, 175))
                .setPayload(detailEvent)
                .setLogType(LogType.GENERAL));
    }

    /**
     * This is the only method here that fills value and URL, and it uses status 2 and
     * important=true.
     */
    public static void reportDetailedEvent(final String eventType, final long eventTime, final int eventValue, final String eventTag, final String eventUrl) {
        try {
            reportDetailEventSampled(new CommercialDetailEvent()
                    .setEventType(eventType)
                    .setEventTime(eventTime)
                    .setValue(eventValue)
                    .setTag(eventTag)
                    .setUrl(eventUrl)
                    .setStatus(2L), true);
        } catch (Throwable e) {
            // Catching Throwable rather than Exception also absorbs Errors raised while building
            // or reporting, so the caller gets no exception at all.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Carries only type, tag and time, with status 1, and is reported at the 0.01 rate.
     */
    public static void reportDetailTagged(final String eventType, final long eventTime, final String eventTag) {
        try {
            reportDetailEventSampled(new CommercialDetailEvent()
                    .setEventType(eventType)
                    .setTag(eventTag)
                    .setEventTime(eventTime)
                    .setStatus(1L), false);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * startTime goes into the event time and endTime into a separate end-time field, with status 3
     * at the 0.01 rate.
     */
    public static void reportDetailTimed(final String eventType, final long startTime, final long endTime, final String eventTag) {
        try {
            reportDetailEventSampled(new CommercialDetailEvent()
                    .setEventType(eventType)
                    .setEventTime(startTime)
                    .setEndTime(endTime)
                    .setTag(eventTag)
                    .setStatus(3L), false);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
