/*
 * Declares fourteen callbacks, one for each stage of an ad's life from request, load, show, click,
 * close, skip and completion to reward, exposure, render outcome and timeout, and each one
 * receives a PageState.
 */
package ad.manager;

import app.page.state.holder.PageState;

public interface AdListener {
    void onAdRequest(PageState info);

    void onAdLoaded(PageState info);

    void onAdLoadFailed(PageState info);

    void onAdShow(PageState info);

    void onAdShowFailed(PageState info);

    void onAdClick(PageState info);

    void onAdClose(PageState info);

    void onAdSkip(PageState info);

    void onAdComplete(PageState info);

    void onAdReward(PageState info);

    void onAdExpose(PageState info);

    void onAdRenderSuccess(PageState info);

    void onAdRenderFail(PageState info);

    void onAdTimeout(PageState info);
}
