/*
 * Turns ad download, install and click actions into status events for the commercial reporter.
 * Each public method fills a DownloadStatusInfo builder with a numeric action type, sometimes
 * adding source flags read from the ad template. Most of them go through report, which takes the
 * non-error path. The error methods call sendEvent directly with the error flag set. sendEvent
 * picks the event name and sample rate from that flag, attaches the template's parameters plus one
 * fixed extra parameter, and catches any failure.
 */
package com.kwad.sdk.commercial.event;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class AdActionReporter {

    /**
     * Non-error entry point: passing false selects the regular event name and the 0.1 sample rate
     * in sendEvent.
     */
    private static void report(AdTemplate template, CommercialEvent event) {
        sendEvent(template, false, event);
    }

    /**
     * Action type 3, carrying nothing beyond the template.
     */
    public static void reportDownloadStart(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(3)
                .setAdTemplate(template));
    }

    /**
     * Action type 4, same shape as reportDownloadStart.
     */
    public static void reportDownloadFinish(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(4)
                .setAdTemplate(template));
    }

    /**
     * Action type 5, sent with the error flag off like the other report callers.
     */
    public static void reportInstallStart(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(5)
                .setAdTemplate(template));
    }

    /**
     * Goes through reportError, so it is sent as action type 6 on the error path with code 100002.
     */
    public static void reportInstallDefault(AdTemplate template) {
        reportError(template, 100002, "");
    }

    /**
     * Action type 7. Install source is 1 when mInstallApkFormUser is set and 2 otherwise; the flag
     * is read here, outside sendEvent's try block, so a null template throws to the caller.
     */
    public static void reportInstallClick(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(7)
                .setInstallSource(template.mInstallApkFormUser ? 1 : 2)
                .setAdTemplate(template));
    }

    /**
     * Action type 8. Open-app-store source checks mInstallApkFromSDK first: if it is set the
     * source is 1 even when mClickOpenAppStore is also set; mClickOpenAppStore alone gives 2, and
     * neither gives 0.
     */
    public static void reportOpenAppStore(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(8)
                .setInstallSource(template.mInstallApkFormUser ? 1 : 2)
                .setOpenAppStoreSource(template.mInstallApkFromSDK ? 1
                        : template.mClickOpenAppStore ?
                        2 : 0)
                .setAdTemplate(template));
    }

    /**
     * Action type 10, using the same open-app-store source rule as reportOpenAppStore but no
     * install source.
     */
    public static void reportInstallStatus(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(10)
                .setOpenAppStoreSource(template.mInstallApkFromSDK ? 1
                        : template.mClickOpenAppStore ?
                        2 : 0)
                .setAdTemplate(template));
    }

    /**
     * Action type 6 on the error path, carrying the caller's code and message as given.
     */
    public static void reportError(AdTemplate template,
                                   int code, String message) {
        sendEvent(template, true, DownloadStatusInfo.newBuilder()
                .setActionType(6)
                .setAdTemplate(template)
                .setErrorCode(code)
                .setErrorMsg(message));
    }

    /**
     * Action type 9 on the error path, with install source from mInstallApkFormUser and error code
     * 100003 on the event.
     */
    public static void reportInstallError(AdTemplate template,
                                          int code, String message) {
        sendEvent(template, true, DownloadStatusInfo.newBuilder()
                .setActionType(9)
                .setInstallSource(template.mInstallApkFormUser ? 1 : 2)
                .setAdTemplate(template)
                .setErrorCode(100003)
                .setErrorMsg(message));
    }

    /**
     * Action type 2; the duration is stored as given, with no unit conversion or range check.
     */
    public static void reportDuration(AdTemplate template, long duration) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(2)
                .setDuration(duration)
                .setAdTemplate(template));
    }

    /**
     * Action type 1, sent on the non-error path.
     */
    public static void reportClick(AdTemplate template) {
        report(template, DownloadStatusInfo.newBuilder()
                .setActionType(1)
                .setAdTemplate(template));
    }

    // Error events are always sent; other actions are sampled at 10%.
    private static void sendEvent(AdTemplate template,
                                  boolean isError, CommercialEvent event) {
        try {
            // Event name and sample rate both follow isError, parameters come from
            // CommercialParams.of, and one constant key/value pair is added before building and
            // sending.
            CommercialReporter.send(CommercialEventBuilder.newBuilder()
                    .setEventName(isError ? StringDecoder.decode(new byte[]{}, 11)
                            : Base64Decryptor.decode(new byte[]{}, 86))
                    .setSampleRate(isError ? 1.0 : 0.1)
                    .setParams(CommercialParams.of(template))
                    .putParam(Base64Decryptor.decode(new byte[]{}, 55),
                            StringDecoder.decode(new byte[]{}, 193))
                    .build(event));
        } catch (Throwable e) {
            // Any failure while decoding, building or sending is forwarded here instead of
            // reaching the caller.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
