/*
 * Builds CommercialEvent payloads and passes them to CommercialLogger with a category, tags and
 * sample rate chosen by importance. Each public method sets its own status code, and the eight
 * methods use eight different codes (1 to 8), so the status is what tells otherwise identical
 * payloads apart. Every method except reportFullEvent goes through reportEvent, which always
 * passes important=false and so the 0.01 rate; reportFullEvent calls reportEventSampled directly
 * with true. Each public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException instead of throwing.
 */
package com.kwad.components.core.commercial;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class CommercialReporter {

    /**
     * Fixes important to false, so every event routed through here is reported with sample rate
     * 0.01.
     */
    private static void reportEvent(final CommercialEvent commercialEvent) {
        reportEventSampled(commercialEvent, false);
    }

    /**
     * eventInt is stored through setCount, not setValue, under status 2.
     */
    public static void reportIntEvent(String eventId, long eventTime, int eventInt) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setEventTime(eventTime)
                    .setCount(eventInt)
                    .setStatus(2L));
        } catch (Throwable e) {
            // Any Throwable from building or reporting is forwarded here, so callers need no
            // exception handling.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The category and the sample rate depend on the important flag; the two tag strings, the
     * payload and LogType.GENERAL are the same for every call.
     */
    private static void reportEventSampled(final CommercialEvent commercialEvent, boolean important) {
        // Important events are always logged, the rest at a 1% sample rate.
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(important ? Base64Decryptor.decodeString(new byte[]{}, 147) : Base64Decryptor.decodeString(new byte[]{}, 178))
                .setSampleRate(important ? 1.0d : 0.01d)
                .setTags(StringDecoder.decryptString(new byte[]{}, 26), StringDecoder.decryptString(new byte[]{}, 109))
                .setPayload(commercialEvent)
                .setLogType(com.kwai.adclient.kscommerciallogger.model.LogType.GENERAL));
    }

    /**
     * Builds the same fields as reportTaggedEvent (id, time, and eventString as the message); only
     * status 4 here versus 3 there tells them apart.
     */
    public static void reportStringEvent(String eventId, long eventTime, String eventString) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setEventTime(eventTime)
                    .setMessage(eventString)
                    .setStatus(4L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same payload shape as reportStringEvent, but with status 3.
     */
    public static void reportTaggedEvent(String eventId, long eventTime, String eventString) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setEventTime(eventTime)
                    .setMessage(eventString)
                    .setStatus(3L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Fills the same fields as reportIntEvent (id, time, count); only status 8 versus 2 separates
     * them.
     */
    public static void reportCountEvent(String eventId, long eventTime, int value) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setStatus(8L)
                    .setCount(value)
                    .setEventTime(eventTime));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Only id and time are set, with status 1; reportBasicEvent sends the same two fields with
     * status 6.
     */
    public static void reportSimpleEvent(String eventId, long eventTime) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setEventTime(eventTime)
                    .setStatus(1L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same two fields as reportSimpleEvent, but with status 6.
     */
    public static void reportBasicEvent(String eventId, long eventTime) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setEventTime(eventTime)
                    .setStatus(6L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The url argument is stored as the message and value goes through setValue rather than
     * setCount; this is the only method reported with important=true, so at sample rate 1.0.
     */
    public static void reportFullEvent(String eventId, long eventTime, int value, String tag, String url) {
        try {
            reportEventSampled(new CommercialEvent()
                    .setEventId(eventId)
                    .setEventTime(eventTime)
                    .setValue(value)
                    .setMessage(url)
                    .setTag(tag)
                    .setStatus(7L), true);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * eventName is stored as the message under status 5.
     */
    public static void reportNamedEvent(String eventId, long eventTime, String eventName) {
        try {
            reportEvent(new CommercialEvent()
                    .setEventId(eventId)
                    .setMessage(eventName)
                    .setEventTime(eventTime)
                    .setStatus(5L));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
