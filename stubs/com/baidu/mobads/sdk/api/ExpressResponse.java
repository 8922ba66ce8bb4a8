// Stand-in for com.baidu.mobads.sdk.api.ExpressResponse of the Baidu Mobads ad SDK, which no Maven registry serves: a
// feed ad that the SDK renders into its own view.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Map;

public interface ExpressResponse {
    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    View getExpressAdView();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void render();

    String getECPMLevel();

    void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener);

    void biddingFail(Map<String, Object> lossInfo, BiddingListener listener);
}
