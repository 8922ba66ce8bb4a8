/*
 * Receives the bidding outcome for a rendered splash ad. A win marks the request successful. A
 * loss reports back to the stored ad through loss(), using a price passed through
 * PageRules.randomizeUp, and then drops the ad from the manager's map.
 */
package ad.express.loader;

import com.strings.codec.runtime.StringDecoder;
import com.cynoria.headline.HeadlineAdAdapter;

import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import ad.control.AdRequest;

public class SplashShowListener implements AdRequest.AdCallback {

    public final SplashLoadListener loadListener;

    public SplashShowListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onWin() {
        loadListener.request.onLoadSuccess();
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 124) + loadListener.request.getId());
    }

    @Override
    public void onFail() {
        if (loadListener.manager.splashAds.get(loadListener.request.getId()) != null) {

            loadListener.manager.splashAds.get(loadListener.request.getId()).loss((double) PageRules.randomizeUp((Integer) loadListener.manager.splashAds.get(loadListener.request.getId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 255))), StringDecoder.decryptString(new byte[]{}, 161), null);
        }
        // Removed even when no ad was stored, so later lookups for this id return null.
        loadListener.manager.splashAds.remove(loadListener.request.getId());
    }
}
