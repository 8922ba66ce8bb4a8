// Stand-in for com.baidu.mobads.sdk.api.NativeResponse of the Baidu Mobads ad SDK, which no Maven registry serves: the
// data of a native feed ad that the app renders itself.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdShakeViewListener {
        void onDismiss();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    boolean isNeedDownloadApp();

    /** A view that asks the user to shake the phone; null when the ad has none. */
    View renderShakeView(int width, int height, AdShakeViewListener listener);

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    String getECPMLevel();

    void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener);

    void biddingFail(Map<String, Object> lossInfo, BiddingListener listener);
}
