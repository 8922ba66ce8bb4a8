/*
 * Reports commercial events about ad templates, with one entry point per type code. Each public
 * method fills a TemplateReportBuilder with the type, the given requestType as status and the
 * template, and the detail variants also add an error tag, code and detail. It then calls
 * reportInternal, which adds retry information when a record is supplied. reportInternal then
 * picks one of two event names and one of two pairs of sample and max rates depending on the error
 * flag, and sends the event through CommercialReporter. Every public method catches any Throwable
 * and forwards it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.queue.AdLogRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.runtime.StringDecoder;

import guard.strings.cipher.core.impl.StringCipher;

public final class AdTemplateLogReporter {

    /**
     * record may be null, in which case no retry fields are set. This path uses the non-error
     * event name and rates.
     */
    public static void reportStatusOne(AdTemplate adTemplate, int requestType, @Nullable AdLogRecord record) {
        try {
            reportWithBuilder(
                    adTemplate,
                    record,
                    TemplateReportBuilder.create()
                            .setType(1)
                            .setStatus(requestType)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Same as reportStatusOne but with type 2; a null adLogRecord is handled the same way because
     * reportInternal checks it.
     */
    public static void reportStatusTwo(AdTemplate adTemplate, int requestType, AdLogRecord adLogRecord) {
        try {
            reportWithBuilder(
                    adTemplate,
                    adLogRecord,
                    TemplateReportBuilder.create()
                            .setType(2)
                            .setStatus(requestType)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * requestType is stored as the status and errorMessage as the error tag. Passing true selects
     * the error event name, sample rate 0.01 and max rate 1.0.
     */
    public static void reportStatusThreeDetail(AdTemplate adTemplate,
                                               int requestType,
                                               String errorMessage,
                                               int errorCode,
                                               String extraErrorMessage,
                                               @Nullable AdLogRecord adLogRecord) {
        try {
            reportInternal(
                    adTemplate,
                    adLogRecord,
                    true,
                    TemplateReportBuilder.create()
                            .setType(3)
                            .setStatus(requestType)
                            .setErrorTag(errorMessage)
                            .setErrorCode(errorCode)
                            .setErrorDetail(extraErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Identical to reportStatusThreeDetail except for type 4.
     */
    public static void reportStatusFourDetail(AdTemplate adTemplate,
                                              int requestType,
                                              String errorMessage,
                                              int errorCode,
                                              String extraErrorMessage,
                                              @Nullable AdLogRecord adLogRecord) {
        try {
            reportInternal(
                    adTemplate,
                    adLogRecord,
                    true,
                    TemplateReportBuilder.create()
                            .setType(4)
                            .setStatus(requestType)
                            .setErrorTag(errorMessage)
                            .setErrorCode(errorCode)
                            .setErrorDetail(extraErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 5 with the caller's errorCode, sent at the error rates.
     */
    public static void reportStatusFiveDetail(AdTemplate adTemplate,
                                              int requestType,
                                              String errorMessage,
                                              int errorCode,
                                              String extraErrorMessage,
                                              @Nullable AdLogRecord adLogRecord) {
        try {
            reportInternal(
                    adTemplate,
                    adLogRecord,
                    true,
                    TemplateReportBuilder.create()
                            .setType(5)
                            .setStatus(requestType)
                            .setErrorTag(errorMessage)
                            .setErrorCode(errorCode)
                            .setErrorDetail(extraErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Shares type 5 with reportStatusFiveDetail but goes through reportWithBuilder. It is
     * therefore sent under the non-error event name at sample rate 0.0001 and max rate 0.01.
     */
    public static void reportStatusFiveFixedCode(AdTemplate adTemplate,
                                                 int requestType,
                                                 String errorMessage,
                                                 int errorCode,
                                                 String extraErrorMessage,
                                                 @Nullable AdLogRecord adLogRecord) {
        try {
            // The passed error code is replaced by a fixed one.
            reportWithBuilder(
                    adTemplate,
                    adLogRecord,
                    TemplateReportBuilder.create()
                            .setType(5)
                            .setStatus(requestType)
                            .setErrorTag(errorMessage)
                            .setErrorCode(100004)
                            .setErrorDetail(extraErrorMessage)
                            .setAdTemplate(adTemplate)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Non-error path, with isErrorType false.
     */
    private static void reportWithBuilder(AdTemplate adTemplate,
                                          @Nullable AdLogRecord record,
                                          TemplateReportBuilder builder) {
        reportInternal(
                adTemplate,
                record,
                false,
                builder
        );
    }

    private static void reportInternal(AdTemplate adTemplate,
                                       @Nullable AdLogRecord record,
                                       boolean isErrorType,
                                       TemplateReportBuilder builder) {
        // Retry type 1 and the record's retryCount are added only when a record exists; with null,
        // the event carries no retry fields from here.
        if (record != null) {
            builder.setRetryType(1)
                    .setRetryCount(record.retryCount);
        }

        // For example, the detail methods pass true, giving sample rate 0.01 and max rate 1.0,
        // while types 1 and 2 pass false, giving 0.0001 and 0.01.
        double sampleRate = isErrorType ? 0.01 : 0.0001;
        double maxRate = isErrorType ? 1.0 : 0.01;

        // The same flag picks which decoded event name is used, so error and non-error reports go
        // out under different names. One fixed decoded key and value are added after the template
        // params.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setEventName(isErrorType ? StringDecoder.decode(new byte[]{}, 87) : StringCipher.decode(new byte[]{}, 83))
                .setSampleRate(sampleRate)
                .setMaxRate(maxRate)
                .setParams(CommercialParams.fromTemplate(adTemplate))
                .addParam(StringCipher.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 204))
                .withBuilder(builder));
    }
}
