/*
 * Builds sampled commercial telemetry events with CommercialEventBuilder and hands them to
 * CommercialReporter at a 0.01 sample rate. reportAdEvent and reportAdError describe a scene by
 * its ad style, posId and a caller-supplied llsid. validateTemplate inspects an AdTemplate and
 * calls reportTemplateError once for each problem it finds, and reportTemplateEvent reuses that
 * same path with a fixed type. reportAdEvent, validateTemplate and reportAdError catch every
 * Throwable and pass it to ServiceProvider.reportSdkCaughtException, while reportTemplateError and
 * reportTemplateEvent let exceptions reach their caller.
 */
package com.kwad.sdk.commercial.check;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.IoUtils;

import app.crypto.Base64Decryptor;

public final class AdEventReporter {
    public static void reportAdEvent(@Nullable final SceneImpl impl, final long pid, final String pageName) {
        // A null scene returns before getAdStyle or posId are read, so nothing is reported for it.
        if (impl == null) return;
        try {
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decryptString(new byte[]{}, 49))
                    .setSampleRate(0.01)
                    .setParams(CommercialParams.ofAdStyle(impl.getAdStyle()))
                    .setEventKeys(StringDecoder.decryptString(new byte[]{}, 51), StringDecoder.decryptString(new byte[]{}, 146))
                    .setEvent(EventSubInfo.create()
                            .setName(pageName)
                            .setPosId(impl.posId)
                            .setLlsid(pid)
                    )
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    /**
     * Reports missing ids, invalid urls and incomplete live stream data of a template.
     */
    public static void validateTemplate(@NonNull final AdTemplate template) {
        // The checks do not stop at the first problem, so one template can yield several events;
        // for example, an llsid of 0 together with an ad id of 0 produces two. If a helper returns
        // null, the next dereference throws, which ends all remaining checks and lands in the
        // catch below.
        try {
            if (template.llsid == 0) {
                reportTemplateError(template, StringDecoder.decryptString(new byte[]{}, 92), "");
            }
            if (AdTemplateHelper.getAdId(template) == 0) {
                reportTemplateError(template, StringDecoder.decryptString(new byte[]{}, 75), "");
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
            // adOperationType chooses which url is checked: 1 checks the app download url and 2
            // checks the H5 url. Any other value skips the url checks entirely.
            int clickType = adInfo.adBaseInfo.adOperationType;
            if (clickType == 1) {
                final String downloadUrl = AdInfoHelper.getAppDownloadUrl(adInfo);
                // The rejected url itself becomes the event message, so the report shows the exact
                // value that failed.
                if (IoUtils.isInvalidUrl(downloadUrl)) {
                    reportTemplateError(template, Base64Decryptor.decodeString(new byte[]{}, 82), downloadUrl);
                }
            } else if (clickType == 2) {
                final String h5Url = AdInfoHelper.getH5Url(adInfo);
                if (IoUtils.isInvalidUrl(h5Url)) {
                    reportTemplateError(template, Base64Decryptor.decodeString(new byte[]{}, 86), h5Url);
                }
            }
            // Only the primary material feature is examined. featureType 1 and 2 both validate
            // materialUrl but report under different types, 3 checks the live ids, and any other
            // type is not checked.
            final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoHelper.getPrimaryMaterialFeature(adInfo);
            final int materialType = materialFeature.featureType;
            final String materialUrl = materialFeature.materialUrl;
            if (materialType == 1) {
                if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportTemplateError(template, Base64Decryptor.decodeString(new byte[]{}, 119), materialUrl);
                }
            } else if (materialType == 2) {
                if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportTemplateError(template, StringDecoder.decryptString(new byte[]{}, 195), materialUrl);
                }
            } else if (materialType == 3) {
                final long complianceLiveUserId = AdInfoHelper.getAdvertiserUserId(adInfo);
                final String complianceLiveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                // A zero user id is reported and the stream id check is skipped, so one call
                // reports at most one of the two live-data problems.
                if (complianceLiveUserId == 0) {
                    reportTemplateError(template, Base64Decryptor.decodeString(new byte[]{}, 175), "");
                } else {
                    if (TextUtils.isEmpty(complianceLiveStreamId)) {
                        // The message here is the empty or null stream id that failed the check.
                        reportTemplateError(template, Base64Decryptor.decodeString(new byte[]{}, 185), complianceLiveStreamId);
                    }
                }
            }
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    /**
     * Has no try/catch, so exceptions from building or sending the event propagate to the caller.
     * The template supplies both the params and, through withTemplate, the event context, while
     * type and msg are copied into the event unchanged.
     */
    public static void reportTemplateError(AdTemplate template, String type, String msg) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(Base64Decryptor.decodeString(new byte[]{}, 98))
                .setSampleRate(0.01)
                .setParams(CommercialParams.ofTemplate(template))
                .setEventKeys(StringDecoder.decryptString(new byte[]{}, 123), Base64Decryptor.decodeString(new byte[]{}, 125))
                .setEvent(EventInfo.create()
                        .setType(type)
                        .setMessage(msg)
                        .withTemplate(template)
                )
        );
    }

    public static void reportTemplateEvent(AdTemplate template, String msg) {
        // Inherits reportTemplateError's lack of exception handling, so a failure here reaches the
        // caller.
        reportTemplateError(template, StringDecoder.decryptString(new byte[]{}, 85), msg);
    }

    /**
     * Mirrors reportAdEvent but puts action in the event name and params in its detail, and always
     * sets error code 100013. A null scene is skipped in the same way.
     */
    public static void reportAdError(@Nullable final SceneImpl impl, final long pid, final String action, final String params) {
        if (impl == null) return;
        try {
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decryptString(new byte[]{}, 29))
                    .setSampleRate(0.01)
                    .setParams(CommercialParams.ofAdStyle(impl.getAdStyle()))
                    .setEventKeys(Base64Decryptor.decodeString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 200))
                    .setEvent(EventSubInfo.create()
                            .setName(action)
                            .setDetail(params)
                            .setErrorCode(100013)
                            .setPosId(impl.posId)
                            .setLlsid(pid)
                    )
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }
}
