/*
 * Builds and sends real-time monitoring events for interstitial ads. Each static method fills an
 * InterstitialRealTimeInfo with the fields that fit its case, such as ad template, error code,
 * message, render type or material URL, and hands it to CommercialReporter under the interstitial
 * business type and real-time sub-type. Every method uses sample rate 1.0 so that each call is
 * reported. Each one catches any Throwable and forwards it to ServiceProvider instead of throwing
 * to the caller.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

/**
 * Sends real-time report events for interstitial ads.
 */
public final class InterstitialRealTimeReporter {
    public static void reportRender(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            // The render type is read through a chain of nested fields. A null anywhere in the
            // chain throws, the catch reports the exception, and no event is sent.
            info.setRenderType(AdInfoHelper2.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            info.setAdTemplate(adTemplate);
            // Each method passes its own tag and event name pair, which keeps the five event kinds
            // apart.
            CommercialReporter.report(CommercialEventBuilder.create().setTag(Base64Decryptor.decodeString(new byte[]{}, 128)).setSampleRate(1.0d).setEvent(Base64Decryptor.decodeString(new byte[]{}, 13), Base64Decryptor.decodeString(new byte[]{}, 188)).setBusinessType(BusinessType.AD_INTERSTITIAL).setMessage(info).setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTemplate(AdTemplate adTemplate) {
        try {
            // Typed as the base CommercialEvent because only the base setters are needed here.
            CommercialEvent event = new InterstitialRealTimeInfo();
            event.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create().setTag(Base64Decryptor.decodeString(new byte[]{}, 89)).setSampleRate(1.0d).setEvent(StringDecoder.decryptString(new byte[]{}, 187), Base64Decryptor.decodeString(new byte[]{}, 135)).setBusinessType(BusinessType.AD_INTERSTITIAL).setMessage(event).setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportNetworkError(ErrorCode errorCode) {
        try {
            CommercialEvent event = new InterstitialRealTimeInfo();
            // A null errorCode throws at this line, and the catch reports it instead of sending an
            // event.
            event.setErrorCode(errorCode.errorCode);
            CommercialReporter.report(CommercialEventBuilder.create().setTag(StringDecoder.decryptString(new byte[]{}, 194)).setSampleRate(1.0d).setEvent(StringDecoder.decryptString(new byte[]{}, 138), Base64Decryptor.decodeString(new byte[]{}, 139)).setBusinessType(BusinessType.AD_INTERSTITIAL).setMessage(event).setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportError(String str, AdTemplate adTemplate) {
        try {
            CommercialEvent event = new InterstitialRealTimeInfo();
            event.setAdTemplate(adTemplate);
            // The caller's message is sent as given and is not checked or trimmed.
            event.setErrorMsg(str);
            CommercialReporter.report(CommercialEventBuilder.create().setTag(StringDecoder.decryptString(new byte[]{}, 78)).setSampleRate(1.0d).setEvent(StringDecoder.decryptString(new byte[]{}, 236), StringDecoder.decryptString(new byte[]{}, 61)).setBusinessType(BusinessType.AD_INTERSTITIAL).setMessage(event).setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            info.setAdTemplate(adTemplate);
            info.setErrorMsg(str);
            // The material URL is taken from the same AdInfo so that the failing asset is reported
            // with the message.
            info.setMaterialUrl(AdInfoUtils.getMaterialUrl(adInfo));
            CommercialReporter.report(CommercialEventBuilder.create().setTag(Base64Decryptor.decodeString(new byte[]{}, 228)).setSampleRate(1.0d).setEvent(StringDecoder.decryptString(new byte[]{}, 175), Base64Decryptor.decodeString(new byte[]{}, 38)).setBusinessType(BusinessType.AD_INTERSTITIAL).setMessage(info).setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * No fields exist, so an instance carries no state.
     */
    private InterstitialRealTimeReporter() {
    }

    /**
     * Delegates to the private constructor and ignores its argument; in this class it is called
     * only by the holder, with 0.
     */
    public InterstitialRealTimeReporter(byte b2) {
        this();
    }

    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The nested class, and so the single instance, is initialised when getInstance() is first
     * called, and class initialisation runs only once.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter((byte) 0);

        public static InterstitialRealTimeReporter getInstance() {
            return instance;
        }
    }
}
