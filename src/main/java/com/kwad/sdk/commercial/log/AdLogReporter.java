/*
 * Builds log-style events from a template, an event name, a value and two integers and sends them
 * to the commercial reporter. The public methods differ mainly in event type. Types 1 and 2 take
 * the regular path through report, and type 4 takes the error path of sendReport with a fixed
 * error code. sendReport attaches the template to the event, then builds it with one event name
 * for both paths, the template's parameters and one constant extra parameter.
 */
package com.kwad.sdk.commercial.log;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class AdLogReporter {

    /**
     * Non-error path: the false flag picks the 0.01 sample rate.
     */
    private static void report(AdTemplate template, CommercialEvent event) {
        sendReport(template, false, event);
    }

    // Error events are sampled ten times more often than regular ones.
    private static void sendReport(AdTemplate template,
                                   boolean isError, CommercialEvent event) {
        // The template is set on the event before building; sendReport has no try block, so each
        // public caller catches its own failures.
        event.setAdTemplate(template);
        CommercialReporter.send(CommercialEventBuilder.newBuilder()
                .setEventName(StringDecoder.decode(new byte[]{}, 149))
                .setSampleRate(isError ? 0.1 : 0.01)
                .setParams(CommercialParams.of(template))
                .putParam(Base64Decryptor.decode(new byte[]{}, 89),
                        Base64Decryptor.decode(new byte[]{}, 13))
                .build(event));
    }

    public static void reportSimpleEvent(AdTemplate template, String message,
                                         int duration, int count) {
        try {
            // Delegates to reportEventError with a decoded error message, so this becomes a type 4
            // error event with code 100006; because reportEventError catches its own failures,
            // this catch only sees errors from the decode call.
            reportEventError(template, "", message, duration, count,
                    StringDecoder.decode(new byte[]{}, 25));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventDetail(AdTemplate template, String eventName,
                                String message, int duration, int count) {
        try {
            // Type 1 event: duration becomes the start value and count the end value.
            report(template, CommercialEventModel.newBuilder()
                    .setEventType(1)
                    .setEventName(eventName)
                    .setEventValue(message)
                    .setStartValue(duration)
                    .setEndValue(count));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportInfo(AdTemplate template, String eventName,
                                  String message, int duration, int count) {
        try {
            // Type 2, otherwise built the same way as reportEventDetail.
            report(template, CommercialEventModel.newBuilder()
                    .setEventType(2)
                    .setEventName(eventName)
                    .setEventValue(message)
                    .setStartValue(duration)
                    .setEndValue(count));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventError(AdTemplate template, String eventName,
                                        String message, int duration, int count,
                                        String errorMsg) {
        try {
            // Type 4 with the fixed code 100006 and the caller's error message, sent with the
            // error flag set.
            sendReport(template, true, CommercialEventModel.newBuilder()
                    .setEventType(4)
                    .setEventName(eventName)
                    .setEventValue(message)
                    .setStartValue(duration)
                    .setEndValue(count)
                    .setErrorCode(100006)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
