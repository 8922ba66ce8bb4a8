/*
 * Reports scene activity as MethodCallInfo events. Four methods that take a SceneImpl build an
 * event carrying a status and an ad count, and pass it to sendInBackground, which reports it later
 * on the GlobalThreadPools executor at a 0.001 sample rate. reportSceneError instead reports on
 * the calling thread at sample rate 1, keyed by an ad style rather than a scene. Every method
 * catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, and the
 * background task does the same inside run.
 */
package com.kwad.sdk.commercial.page;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialParams;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class SceneReporter {
    /**
     * The event is built on the caller's thread, but impl.getAdStyle() is read only when the task
     * runs, so the style used is the scene's value at that later time.
     */
    private static void sendInBackground(final SceneImpl impl, final CommercialEvent commercialEvent) {
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // This catch is needed because an exception thrown on the pool thread would never
                // reach the callers' try blocks, which only cover building and submitting the
                // task.
                try {
                    CommercialReporter.report(CommercialEventBuilder.create()
                            .setCategory(Base64Decryptor.decodeString(new byte[]{}, 70))
                            .setSampleRate(0.001)
                            .setParams(CommercialParams.ofAdStyle(impl.getAdStyle()))
                            .setEventKeys(Base64Decryptor.decodeString(new byte[]{}, 180), Base64Decryptor.decodeString(new byte[]{}, 142))
                            .setEvent(commercialEvent)
                    );
                } catch (Throwable ignore) {
                    ServiceProvider.reportSdkCaughtException(ignore);
                }
            }
        });
    }

    public static void reportSceneImpression(final SceneImpl impl) {
        // impl is not null-checked. A null scene throws on getAdNum before anything is submitted,
        // and that exception goes to the catch.
        try {
            sendInBackground(impl, MethodCallInfo.create().setStatus(StringDecoder.decryptString(new byte[]{}, 69))
                    .setAdNum(impl.getAdNum())
                    .setPosId(impl.getPosId())
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportSceneExtra(final SceneImpl impl, String error, String msg) {
        try {
            // The parameter named error becomes the event message and msg becomes its detail.
            sendInBackground(impl, MethodCallInfo.create().setStatus(Base64Decryptor.decodeString(new byte[]{}, 51))
                    .setAdNum(impl.getAdNum())
                    .setMessage(error)
                    .setDetail(msg)
                    .setPosId(impl.getPosId())
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportSceneWithMessage(final SceneImpl impl, String msg) {
        try {
            sendInBackground(impl, MethodCallInfo.create().setStatus(StringDecoder.decryptString(new byte[]{}, 63))
                    .setAdNum(impl.getAdNum())
                    .setMessage(msg)
                    .setPosId(impl.getPosId())
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }


    public static void reportSceneCount(final SceneImpl impl, final int count) {
        try {
            // count replaces the scene's own ad number, and unlike the other scene methods no
            // posId is set.
            sendInBackground(impl, MethodCallInfo.create()
                    .setStatus(Base64Decryptor.decodeString(new byte[]{}, 50))
                    .setAdNum(count));
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportSceneError(final int adStyle, final int code, String msg, String param) {
        try {
            // param is stored as the message and msg as the error message, while the raw code
            // passes through CommercialParams.ofErrorCode first. Its sample rate of 1 is the
            // highest used in these files.
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(Base64Decryptor.decodeString(new byte[]{}, 28))
                    .setSampleRate(1)
                    .setParams(CommercialParams.ofAdStyle(adStyle))
                    .setEventKeys(StringDecoder.decryptString(new byte[]{}, 64), StringDecoder.decryptString(new byte[]{}, 221))
                    .setEvent(MethodCallInfo.create()
                            .setStatus(StringDecoder.decryptString(new byte[]{}, 96))
                            .setMessage(param)
                            .setErrorCode(CommercialParams.ofErrorCode(code))
                            .setErrorMsg(msg)
                    )
            );
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }
}
