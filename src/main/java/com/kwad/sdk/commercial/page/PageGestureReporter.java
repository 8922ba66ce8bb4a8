/*
 * Reports page gesture events. Each public method wraps a decoded method name in a MethodCallInfo
 * and passes it to sendReport. sendReport attaches the template and sends the event under one name
 * at a 0.001 sample rate, with one constant extra parameter. The public methods catch failures and
 * hand them to the SDK exception reporter.
 */
package com.kwad.sdk.commercial.page;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class PageGestureReporter {

    /**
     * No try block here, so callers must catch, as both public methods do.
     */
    private static void sendReport(AdTemplate template, CommercialEvent event) {
        event.setAdTemplate(template);
        CommercialReporter.send(CommercialEventBuilder.newBuilder()
                .setEventName(Base64Decryptor.decode(new byte[]{}, 39))
                .setSampleRate(0.001)
                .setParams(CommercialParams.of(template))
                .putParam(Base64Decryptor.decode(new byte[]{}, 109),
                        Base64Decryptor.decode(new byte[]{}, 139))
                .build(event));
    }

    /**
     * Records the scroll method name; any exception goes to reportSdkCaughtException.
     */
    public static void reportPageScroll(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 13))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same as reportPageScroll but decodes its name with StringDecoder.
     */
    public static void reportPageTap(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 135))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
