/*
 * Sends commercial monitoring events about ad log records and their requests, with one public
 * entry point per status type. Each entry point builds a ReportBuilder with a type and a status
 * code and passes it to reportInternal. reportInternal copies scene, retry, source, tag and
 * request fields from the record and request, picks a sample rate, and hands the event to
 * CommercialReporter. Every public method wraps its whole call in a Throwable catch that forwards
 * to ServiceProvider.reportSdkCaughtException, so callers never see an exception from reporting.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.queue.AdLogRecord;
import com.kwad.sdk.core.adlog.queue.AdLogRequest;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.runtime.StringDecoder;

import guard.strings.cipher.core.impl.StringCipher;

public final class AdLogReporter {

    /**
     * Type 1 goes through reportWithBuilder, so it is sampled at the 0.1 rate; errorCode becomes
     * the status.
     */
    public static void reportStatusOne(AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode) {
        try {
            reportWithBuilder(
                    adLogRecord,
                    adLogRequest,
                    ReportBuilder.create().setType(1).setStatus(errorCode)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportStatusTwo(AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode) {
        try {
            reportWithBuilder(
                    adLogRecord,
                    adLogRequest,
                    ReportBuilder.create().setType(2).setStatus(errorCode)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 3 calls reportInternal with forceEnable true, so it is sent at sample rate 1.0 rather
     * than 0.1.
     */
    public static void reportStatusThree(AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode) {
        try {
            reportInternal(adLogRecord,
                    adLogRequest,
                    true,
                    ReportBuilder.create().setType(3).setStatus(errorCode)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportStatusFour(AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode) {
        try {
            reportWithBuilder(
                    adLogRecord,
                    adLogRequest,
                    ReportBuilder.create().setType(4).setStatus(errorCode)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * The builder is given type 6 here, not 5. forceEnable is true, so the rate is 1.0, and
     * duration is attached alongside the status.
     */
    public static void reportStatusFiveWithDuration(
            AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode, long duration) {
        try {
            reportInternal(
                    adLogRecord,
                    adLogRequest,
                    true,
                    ReportBuilder.create().setType(6).setStatus(errorCode).setDuration(duration)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Builds type 5, not 6, and uses the 0.1 rate through reportWithBuilder.
     */
    public static void reportStatusSixWithDuration(
            AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode, long duration) {
        try {
            reportWithBuilder(
                    adLogRecord,
                    adLogRequest,
                    ReportBuilder.create().setType(5).setStatus(errorCode).setDuration(duration));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 7 is one of three forced entry points, together with types 3 and 6.
     */
    public static void reportStatusSeven(AdLogRecord adLogRecord, AdLogRequest adLogRequest, int errorCode) {
        try {
            reportInternal(
                    adLogRecord,
                    adLogRequest,
                    true,
                    ReportBuilder.create().setType(7).setStatus(errorCode)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }


    /**
     * Shorthand for the sampled path, with forceEnable false.
     */
    private static void reportWithBuilder(AdLogRecord adLogRecord, AdLogRequest adLogRequest, ReportBuilder builder) {
        reportInternal(adLogRecord, adLogRequest, false, builder);
    }

    private static void reportInternal(AdLogRecord adLogRecord,
                                       AdLogRequest adLogRequest,
                                       boolean forceEnable,
                                       ReportBuilder builder) {
        // adLogRecord and its adLogInfo must both be non-null here. A null throws, the calling
        // public method catches it, and no event is sent.
        AdTemplate adTemplate = adLogRecord.adLogInfo.adTemplate;

        // Fields are written onto the caller's builder, so the type, status and duration set
        // earlier stay and the record and request details are added next to them.
        builder.setSceneType(adLogRecord.adLogInfo.sceneType)
                .setRetryCount(adLogRecord.retryCount)
                .setSourceType(adLogRecord.sourceType)
                .setRequestTag(adLogRecord.requestTag)
                .setRequestType(adLogRequest.requestType)
                .setRequestCode(adLogRequest.requestCode)
                .setAdTemplate(adTemplate);
        // For example, reportStatusOne passes false and gets rate 0.1, while reportStatusSeven
        // passes true and gets rate 1.0.
        double sampleRate = forceEnable ? 1.0 : 0.1;

        // The event name and one extra fixed key/value parameter come from the string decoders.
        // The template's common params are set first, then the extra param and the builder's
        // fields are added.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setEventName(StringDecoder.decode(new byte[]{}, 34))
                .setSampleRate(sampleRate)
                .setParams(CommercialParams.fromTemplate(adTemplate))
                .addParam(StringDecoder.decode(new byte[]{}, 56), StringCipher.decode(new byte[]{}, 141))
                .withBuilder(builder));
    }
}
