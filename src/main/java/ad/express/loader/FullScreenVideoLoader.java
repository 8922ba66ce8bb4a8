/*
 * Requests full-screen video ads from the TT ad SDK, one request at a time. loadAd builds an ad
 * slot sized to the visible screen, can add prime-rit settings from a JSON request parameter, and
 * starts the load with a new FullScreenAdListener. That listener fills adCache under the request
 * id, and BidResultCallback removes the entry when a bid is lost. loadCount and primeRit persist
 * across calls, so successive bidding loads share one prime rit.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cynoria.headline.HeadlineAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.sdk.core.manager.SdkManager;
import app.crypto.Base64Decryptor;

public class FullScreenVideoLoader extends SplashStub {
    /**
     * Loaded ads keyed by request id; FullScreenAdListener adds entries and BidResultCallback
     * removes lost ones.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<TTFullScreenVideoAd>();

    /**
     * Bidding loads skipped since the prime rit was last attached. It is reset to zero each time
     * the prime rit is attached.
     */
    public int loadCount;

    /**
     * Set from the first code id seen while the JSON switch is on, then reused for every later
     * request.
     */
    public String primeRit;

    public int imageWidth;

    public int imageHeight;

    public FullScreenVideoLoader() {
    }

    public void loadAd(AdRequest adRequest) {
        SdkManager.getSharedInstance().getCurrentActivity();
        // The image size is re-measured on every load, so rotation or window changes affect the
        // next request.
        Size2 screenSize = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getApplication());
        imageWidth = screenSize.getWidth();
        imageHeight = screenSize.getHeight();
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 223) + adRequest.getRequestId());
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adRequest.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(StringDecoder.decryptString(new byte[]{}, 226))
                .setMediaExtra(StringDecoder.decryptString(new byte[]{}, 229))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);
        // An absent or empty parameter skips all prime-rit handling; the slot is still built and
        // loaded.
        String optimizer = adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 26));
        if (!TextUtils.isEmpty(optimizer)){
            try {
                JSONObject jsonObject =new JSONObject(optimizer);
                // A missing switch key throws into the outer catch, which skips the prime-rit
                // block without stopping the load.
                int useSurfaceView = jsonObject.getInt(Base64Decryptor.decodeString(new byte[]{}, 190));
                int maxleng = 0;
                try {
                    // A missing limit is caught here and leaves maxleng at 0, which means the
                    // prime rit is attached on every load.
                    maxleng = jsonObject.getInt(StringDecoder.decryptString(new byte[]{}, 187));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(useSurfaceView==1) {
                    if (primeRit == null) {
                        primeRit = adRequest.getCodeId();
                    }
                    // Worked example with maxleng 3 on bidding loads: loadCount goes from 0 to 1,
                    // then to 2, and on the third call 2+1>=3 attaches the prime rit and resets
                    // the count. Non-bidding requests always attach it.
                    if (maxleng == 0 || !adRequest.isBidding()||loadCount + 1 >= maxleng) {
                        if (adRequest.isBidding()) {
                            AppLog2.logDebug2(HeadlineAdAdapter.TAG, adRequest.getLogPrefix() + StringDecoder.decryptString(new byte[]{}, 125) + maxleng);
                        }
                        adSlotBuilder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // parameter, and the JSON catch does not handle it.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 199))));
                        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 11) + primeRit + Base64Decryptor.decodeString(new byte[]{}, 34) + adRequest.getParam(StringDecoder.decryptString(new byte[]{}, 132)));
                        loadCount = 0;
                    } else {
                        loadCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = adSlotBuilder.build();
        // A new listener per request ties this loader's cache to that request's id.
        TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadFullScreenVideoAd(adSlot, new FullScreenAdListener(this, adRequest));

    }

}
