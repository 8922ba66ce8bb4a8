/*
 * Reports the stages of template handling as CommercialInfo events. The five stage methods tag an
 * event with a stage from 1 to 5 plus a message, and reportTemplateFailure uses stage 6 with error
 * code 100007. All of them go through sendTemplateEvent, which attaches the template and reports
 * synchronously using params derived from that template. Failures are sampled at 0.1 and stage
 * events at 0.01, and each public method catches Throwable and forwards it to
 * reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.template;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class TemplateReporter {
    private static void reportTemplate(AdTemplate template, CommercialEvent commercialEvent) {
        // The failure flag is fixed to false here, so every stage event uses the 0.01 sample rate.
        sendTemplateEvent(template, false, commercialEvent);
    }

    public static void reportTemplateFailure(final AdTemplate template, String msg, String param) {
        try {
            // Passing true raises the sample rate to 0.1, ten times that of stage events. msg
            // becomes the message and param the error message.
            sendTemplateEvent(template, true, CommercialInfo.create()
                    .setStage(6)
                    .setMessage(msg)
                    .setErrorCode(100007)
                    .setErrorMsg(param)
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportTemplateStage1(final AdTemplate template, String msg) {
        try {
            // Stages 1 to 5 differ only in the stage number they set, and each relies on
            // reportTemplate for the rest.
            reportTemplate(template, CommercialInfo.create()
                    .setStage(1)
                    .setMessage(msg)
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportTemplateStage2(final AdTemplate template, String msg) {
        try {
            reportTemplate(template, CommercialInfo.create()
                    .setStage(2)
                    .setMessage(msg)
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportTemplateStage3(final AdTemplate template, String msg) {
        try {
            reportTemplate(template, CommercialInfo.create()
                    .setStage(3)
                    .setMessage(msg)
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportTemplateStage4(final AdTemplate template, String msg) {
        try {
            reportTemplate(template, CommercialInfo.create()
                    .setStage(4)
                    .setMessage(msg)
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportTemplateStage5(final AdTemplate template, String msg) {
        try {
            reportTemplate(template, CommercialInfo.create()
                    .setStage(5)
                    .setMessage(msg)
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    private static void sendTemplateEvent(final AdTemplate template, boolean failure, final CommercialEvent commercialEvent) {
        // This call changes the caller's event object itself, attaching the template before the
        // event is handed to the builder.
        commercialEvent.setAdTemplate(template);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decryptString(new byte[]{}, 154))
                .setSampleRate(failure ? 0.1 : 0.01)
                .setParams(CommercialParams.ofTemplate(template))
                .setEventKeys(StringDecoder.decryptString(new byte[]{}, 60), Base64Decryptor.decodeString(new byte[]{}, 47))
                .setEvent(commercialEvent)
        );
    }
}
