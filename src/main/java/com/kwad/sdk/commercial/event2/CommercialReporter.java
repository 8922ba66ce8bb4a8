/*
 * Builds commercial event records for an ad template and passes them to CommercialLogger with a
 * ratio that depends on whether the event is an error. Each public method fills an EventBuilder
 * with a fixed status code plus the caller's type and description, then goes through
 * reportWithFlag. reportWithFlag attaches the template, its derived params, a category and tags.
 * Non-error calls pass false and get ratio 0.01, while the two error methods pass true and get
 * 0.1. Every public method catches any Throwable and hands it to
 * ServiceProvider.reportSdkCaughtException, so a failure while reporting never reaches the caller.
 */
package com.kwad.sdk.commercial.event2;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class CommercialReporter {
    /**
     * Non-error path: the flag is always false here, so these events get the 0.01 ratio.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        reportWithFlag(adTemplate, false, commercialEvent);
    }

    /**
     * Status codes are fixed per method: 1, 2, 4 and 5 for the plain events, and 3 and 6 for the
     * error methods.
     */
    public static void reportEventOne(AdTemplate adTemplate, int type, String description) {
        try {
            report(adTemplate, EventBuilder.create().setStatus(1).setDescription(description).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventTwo(AdTemplate adTemplate, int type, String description) {
        try {
            report(adTemplate, EventBuilder.create().setStatus(2).setDescription(description).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventThree(AdTemplate adTemplate, int type, String description) {
        try {
            report(adTemplate, EventBuilder.create().setStatus(4).setDescription(description).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventFour(AdTemplate adTemplate, int type, String description) {
        try {
            report(adTemplate, EventBuilder.create().setStatus(5).setDescription(description).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The event is bound to the same template that CommercialParams.fromAdTemplate reads, so the
     * message and params describe one ad. A true isError gives ratio 0.1 and false gives 0.01, ten
     * times smaller.
     */
    private static void reportWithFlag(AdTemplate adTemplate, boolean isError, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decryptString(new byte[]{}, 6))
                .setRatio(isError ? 0.1d : 0.01d)
                .setParams(CommercialParams.fromAdTemplate(adTemplate))
                .setTags(Base64Decryptor.decodeString(new byte[]{}, 231),
                        StringDecoder.decryptString(new byte[]{}, 61)).setMessage(commercialEvent));
    }

    /**
     * Always sends status 3 with error code 100009. reportErrorWithCode takes a caller-chosen code
     * and marks the event with status 6 instead.
     */
    public static void reportError(AdTemplate adTemplate, int type, String description, String errorMsg) {
        try {
            reportWithFlag(adTemplate, true, EventBuilder.create().setStatus(3).setDescription(description).setType(type).setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportErrorWithCode(AdTemplate adTemplate, int type, String description, int errorCode, String errorMsg) {
        try {
            reportWithFlag(adTemplate, true, EventBuilder.create().setStatus(6).setDescription(description).setType(type).setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
