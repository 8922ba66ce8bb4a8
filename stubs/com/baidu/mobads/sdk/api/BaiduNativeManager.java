// Stand-in for com.baidu.mobads.sdk.api.BaiduNativeManager of the Baidu Mobads ad SDK, which no Maven registry serves:
// loading makes one plain feed ad for the ad place (a picture-and-text NativeResponse whose picture is a drawable of
// the app's resources, or an ExpressResponse whose view is a plain view of the requested size). Registered views
// are exposed when attached to a window and their clicks reach the listeners.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNoAd(int code, String message, NativeResponse response);

        void onNativeFail(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String message, ExpressResponse response);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /**
     * The parameters argument is ignored in this stub and one ad comes back for any non-empty ad
     * place, while the SDK sends the request parameters with its ad request.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adPlaceId == null || adPlaceId.isEmpty()) {
                    listener.onNoAd(-1, "empty adPlaceId", null);
                    return;
                }
                listener.onNativeLoad(Collections.<NativeResponse>singletonList(new PlainNativeResponse(context, adPlaceId)));
            }
        });
    }

    public void loadExpressAd(final RequestParameters parameters, final ExpressAdListener listener) {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adPlaceId == null || adPlaceId.isEmpty()) {
                    listener.onNoAd(-1, "empty adPlaceId", null);
                    return;
                }
                listener.onNativeLoad(Collections.<ExpressResponse>singletonList(
                        new PlainExpressResponse(context, adPlaceId, parameters)));
            }
        });
    }

    /** Calls onAttached once the view is attached to a window (at once if it is). */
    static void whenAttached(View view, final Runnable onAttached) {
        if (view.isAttachedToWindow()) {
            PlainAds.post(onAttached);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                PlainAds.post(onAttached);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static final class PlainNativeResponse implements NativeResponse {
        private final String adPlaceId;
        private final String imageUrl;
        private boolean exposed;

        PlainNativeResponse(Context context, String adPlaceId) {
            this.adPlaceId = adPlaceId;
            this.imageUrl = PlainAds.imageUrl(context);
        }

        @Override
        public String getTitle() {
            return adPlaceId;
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return imageUrl;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public List<String> getMultiPicUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getVideoUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        /**
         * This stub gives null, while the SDK renders a view that reacts to the phone being
         * shaken.
         */
        @Override
        public View renderShakeView(int width, int height, AdShakeViewListener listener) {
            return null;
        }

        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                               final AdInteractionListener listener) {
            if (listener == null) {
                return;
            }
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick();
                }
            };
            if (clickViews != null) {
                for (View v : clickViews) {
                    if (v != null) {
                        v.setOnClickListener(click);
                    }
                }
            }
            if (view != null) {
                whenAttached(view, new Runnable() {
                    @Override
                    public void run() {
                        if (!exposed) {
                            exposed = true;
                            listener.onADExposed();
                        }
                    }
                });
            }
        }

        /**
         * This stub gives an empty price level, while the SDK reports the level the server set for
         * the ad.
         */
        @Override
        public String getECPMLevel() {
            return "";
        }

        /**
         * Both bidding notices do nothing in this stub, so the listener is never told a result,
         * while the SDK reports the auction outcome to its servers.
         */
        @Override
        public void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener) {
        }

        @Override
        public void biddingFail(Map<String, Object> lossInfo, BiddingListener listener) {
        }
    }

    static final class PlainExpressResponse implements ExpressResponse {
        private final View adView;
        private final int widthPx;
        private final int heightPx;
        private ExpressInteractionListener interactionListener;
        private ExpressDislikeListener dislikeListener;
        private boolean exposed;

        PlainExpressResponse(Context context, String adPlaceId, RequestParameters parameters) {
            float density = context.getResources().getDisplayMetrics().density;
            int widthDp = parameters != null ? parameters.getWidth() : 640;
            int heightDp = parameters != null ? parameters.getHeight() : 480;
            this.widthPx = context.getResources().getDisplayMetrics().widthPixels;
            this.heightPx = Math.round(widthPx * (float) heightDp / Math.max(1, widthDp));
            this.adView = PlainAds.newAdView(context, "express", adPlaceId);
            this.adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            this.adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return adView;
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            this.interactionListener = listener;
        }

        @Override
        public void setAdDislikeListener(ExpressDislikeListener listener) {
            // This stub keeps the dislike listener but never calls it, while the SDK tells it when
            // the user closes the ad through its dislike choice.
            this.dislikeListener = listener;
        }

        @Override
        public void render() {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (interactionListener != null) {
                        interactionListener.onAdRenderSuccess(adView, widthPx, heightPx);
                    }
                }
            });
            whenAttached(adView, new Runnable() {
                @Override
                public void run() {
                    if (!exposed && interactionListener != null) {
                        exposed = true;
                        interactionListener.onAdExposed();
                    }
                }
            });
        }

        @Override
        public String getECPMLevel() {
            return "";
        }

        @Override
        public void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener) {
        }

        @Override
        public void biddingFail(Map<String, Object> lossInfo, BiddingListener listener) {
        }
    }
}
