/*
 * Loads Baidu express interstitial ads for AdRequest objects and relays the SDK's callbacks back
 * to each request. loadAd creates one ad per request, stores it in loadedAds under the request id
 * and binds an InterstitialAdListener to that request and this loader. For bidding requests the
 * cached ad's ECPM level becomes the reported bid, and an AuctionCallback later either marks the
 * request ready or reports a bidding failure. Non-bidding requests become ready as soon as the ad
 * caches. While the current request has status 5, non-bidding requests wait in pendingRequests and
 * are loaded one by one as ads close.
 */
package ad.video.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.HostApp;

import java.util.ArrayList;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class InterstitialAdLoader extends AdRequestHelper {

    /**
     * Keyed by request id; entries are added in loadAd and removed only in onAdFailed, and
     * listeners look up their ad here.
     */
    public SparseArray<ExpressInterstitialAd> loadedAds = new SparseArray<>();

    /**
     * loadAd checks its status against 5 to decide whether a new request must wait.
     */
    public AdRequest currentRequest;
    
    /**
     * First-in first-out: onAdClose loads index 0 and then removes it.
     */
    public List<AdRequest> pendingRequests = new ArrayList<>();



    public class InterstitialAdListener implements ExpressInterstitialListener{

        public final AdRequest request;

        public final InterstitialAdLoader loader;

        /**
         * Installed on the request when its ad caches; the auction result then chooses between
         * readiness and a bidding-failure report against loadedAds.
         */
        public class AuctionCallback implements AdRequest.AdCallback{
            public final InterstitialAdListener listener;
            public AuctionCallback(InterstitialAdListener listener){
                this.listener = listener;
            }
            @Override
            public void onWin() {
                listener.request.notifyReady();
            }

            @Override
            public void onFail() {
                listener.loader.reportBiddingFail(listener.loader.loadedAds, listener.request);
            }
        }

        @Override
        public void onADLoaded() {
            request.markLoaded();
            if (request.isBidding()){
                // An empty ECPM level skips the load event and is only logged.
                if (TextUtils.isEmpty(loader.loadedAds.get(request.getRequestId()).getECPMLevel())) {
                    AppLog2.logDebug(HostApp.TAG, Base64Decryptor.decodeString(new byte[]{}, 30));
                }
                else{
                    // The level is parsed to an int and back to a string, so "012" is reported as
                    // "12"; a non-numeric level throws NumberFormatException here.
                    Inspent.tjEvent(request,(Integer.parseInt(loader.loadedAds.get(request.getRequestId()).getECPMLevel()))+"");
                }
            }
            else Inspent.tjEvent(request,(request.getPrice())+"");
            AppLog2.logDebug2(HostApp.TAG, StringDecoder.decryptString(new byte[]{}, 12));
        }

        @Override
        public void onNoAd(int errorCode, String s) {
            AppLog2.logDebug2(HostApp.TAG, StringBuilderHelper.newBuilder(errorCode).append(StringDecoder.decryptString(new byte[]{}, 127)).append(s).toString());
            request.reportFail(String.valueOf(errorCode), s);
        }

        @Override
        public void onAdCacheSuccess() {
            AppLog2.logDebug2(HostApp.TAG, StringDecoder.decryptString(new byte[]{}, 39) + request.getRequestId());
            // Bidding: the ad must exist and carry an ECPM level, so a level of "350" reports a
            // bid of 350; otherwise the request fails with an empty error code.
            if (request.isBidding()){
                ExpressInterstitialAd loadedAd = loader.loadedAds.get(request.getRequestId());
                // Set before the bid is reported, so an auction result for this bid has a callback
                // to reach.
                request.setAuctionCallback(new AuctionCallback(this));
                if (loadedAd!=null && !TextUtils.isEmpty(loadedAd.getECPMLevel())){
                    int bid = Integer.parseInt(loadedAd.getECPMLevel());
                    request.reportBidPrice(bid);
                }
                else request.reportFail("", Base64Decryptor.decodeString(new byte[]{}, 23));
            }
            else request.notifyReady();
        }

        @Override
        public void onAdCacheFailed() {
            AppLog2.logDebug2(HostApp.TAG, Base64Decryptor.decodeString(new byte[]{}, 201));
            request.reportFail("", StringDecoder.decryptString(new byte[]{}, 200));
        }

        @Override
        public void onADExposed() {
            request.onExposed();
            Inspent.tjShowEvent(request);
        }

        @Override
        public void onADExposureFailed() {
            AppLog2.logDebug2(HostApp.TAG, Base64Decryptor.decodeString(new byte[]{}, 158));
        }

        @Override
        public void onAdClick() {
            AppLog2.logDebug2(HostApp.TAG, StringDecoder.decryptString(new byte[]{}, 146));
            request.onClicked();
        }

        @Override
        public void onAdClose() {
            AppLog2.logDebug2(HostApp.TAG, StringDecoder.decryptString(new byte[]{}, 180));
            request.onClosed();
            request.release();
            // After release, the oldest queued request is loaded; get(0) runs before remove(0), so
            // the request that is loaded is the one dequeued.
            if (loader.pendingRequests.size()>0){
                loader.loadAd(loader.pendingRequests.get(0));
                loader.pendingRequests.remove(0);
            }
        }

        @Override
        public void onLpClosed() {
            AppLog2.logDebug2(HostApp.TAG, Base64Decryptor.decodeString(new byte[]{}, 125));
        }

        @Override
        public void onAdFailed(int errorCode, String message) {
            AppLog2.logDebug2(HostApp.TAG, StringDecoder.decryptString(new byte[]{}, 177)+message);
            // Dropped from loadedAds before the failure report, so later lookups for this id
            // return null.
            loader.loadedAds.remove(request.getRequestId());
            request.reportFail(String.valueOf(errorCode), message);
        }

        public InterstitialAdListener(InterstitialAdLoader loader, AdRequest request){
            this.request = request;
            this.loader = loader;
        }
    }


    public void loadAd(AdRequest request){
        // while the current request is shown (status 5), non-bidding requests wait in the queue
        if (currentRequest!=null && currentRequest.getStatus()==5 ){
            // A bidding request arriving in this state is discarded, not queued.
            if (!request.isBidding())pendingRequests.add(request);
            return;
        }
        // A fresh ad object per request, built from the AdManager context and the request's
        // placement id.
        ExpressInterstitialAd ad = new ExpressInterstitialAd(AdManager.getInstance().getContext(), request.getPlacementId());
        ad.setLoadListener(new InterstitialAdListener(this, request));
        // Stored before load() so callbacks during loading can find the ad by request id.
        loadedAds.put(request.getRequestId(), ad);
        ad.load();
        AppLog2.logDebug2(HostApp.TAG, Base64Decryptor.decodeString(new byte[]{}, 148) +request.getRequestId());
    }
}
