package ad.manager;

import app.page.state.holder.AdInfo;

public interface AdListener {
    void onAdRequest(AdInfo info);

    void onAdLoaded(AdInfo info);

    void onAdLoadFailed(AdInfo info);

    void onAdShow(AdInfo info);

    void onAdShowFailed(AdInfo info);

    void onAdClick(AdInfo info);

    void onAdClose(AdInfo info);

    void onAdSkip(AdInfo info);

    void onAdComplete(AdInfo info);

    void onAdReward(AdInfo info);

    void onAdExpose(AdInfo info);

    void onAdRenderSuccess(AdInfo info);

    void onAdRenderFail(AdInfo info);

    void onAdTimeout(AdInfo info);
}
