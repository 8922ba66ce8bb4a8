/*
 * Reports page, card, video, landing, social and detail interactions as method-call events. Every
 * public method builds a MethodCallInfo whose method field is a decoded constant. It passes that
 * to sendReport inside a try block and forwards any throwable to the SDK exception reporter, so a
 * reporting failure never reaches the calling code. sendReport sets the template on the event,
 * then builds it with a fixed name, a 0.001 sample rate, the template's parameters and one
 * constant extra parameter. Only reportWithFlag adds anything beyond the method name.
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

public final class PageReporter {

    /**
     * Shared by every reporter method here; it does no catching itself, so calling it directly
     * would let decode, build or send errors escape.
     */
    private static void sendReport(AdTemplate template,
                                   CommercialEvent event) {
        // The template is attached to the event first and is also turned into parameters
        // separately below.
        event.setAdTemplate(template);
        CommercialReporter.send(CommercialEventBuilder.newBuilder()
                .setEventName(StringDecoder.decode(new byte[]{}, 255))
                .setSampleRate(0.001)
                .setParams(CommercialParams.of(template))
                .putParam(Base64Decryptor.decode(new byte[]{}, 190),
                        Base64Decryptor.decode(new byte[]{}, 246))
                .build(event));
    }

    /**
     * Page-show record; its method name comes from Base64Decryptor, as for several siblings.
     */
    public static void reportPageShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 62))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Page-leave record; its method name is decoded with StringDecoder instead.
     */
    public static void reportPageLeave(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 25))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Card-show record; only the method name is set on the MethodCallInfo.
     */
    public static void reportCardShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 126))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Card-click record; a thrown exception is reported and swallowed, so the caller carries on.
     */
    public static void reportCardClick(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 85))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Video-play record, sent at the same shared rate as every event in this class.
     */
    public static void reportVideoPlay(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 82))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Video-pause record; uses Base64Decryptor for its method name.
     */
    public static void reportVideoPause(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 33))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Video-complete record; uses StringDecoder for its method name.
     */
    public static void reportVideoComplete(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 179))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Landing-show record; the template is the only input supplied by the caller.
     */
    public static void reportLandingShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 183))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Landing-close record; failures are forwarded to reportSdkCaughtException.
     */
    public static void reportLandingClose(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 189))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Tag-show record, named through Base64Decryptor.
     */
    public static void reportTagShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 97))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Photo-click record, named through StringDecoder.
     */
    public static void reportPhotoClick(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 73))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Photo-show record; like photo click, it carries only the decoded method name.
     */
    public static void reportPhotoShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 94))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Avatar-click record, named through StringDecoder.
     */
    public static void reportAvatarClick(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 67))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Player-start record, named through Base64Decryptor.
     */
    public static void reportPlayerStart(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 158))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Player-stop record, named through Base64Decryptor.
     */
    public static void reportPlayerStop(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 189))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Comment-show record; any failure is caught and reported, never rethrown.
     */
    public static void reportCommentShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 114))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Like-click record, named through StringDecoder.
     */
    public static void reportLikeClick(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 89))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Share-click record, named through Base64Decryptor.
     */
    public static void reportShareClick(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 158))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Follow-click record, named through Base64Decryptor.
     */
    public static void reportFollowClick(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 147))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Detail-enter record, named through StringDecoder.
     */
    public static void reportDetailEnter(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 78))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Detail-leave record, named through Base64Decryptor.
     */
    public static void reportDetailLeave(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(Base64Decryptor.decode(new byte[]{}, 184))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Recommend-show record, named through StringDecoder.
     */
    public static void reportRecommendShow(AdTemplate template) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 203))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The only method that sets a second field: the caller's boolean is stored with setFlag
     * alongside the method name.
     */
    public static void reportWithFlag(AdTemplate template, boolean flag) {
        try {
            sendReport(template, MethodCallInfo.newBuilder()
                    .setMethod(StringDecoder.decode(new byte[]{}, 7))
                    .setFlag(flag)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
