/*
 * Receives display events for one rendered express ad and relays them to the request that owns it.
 * Clicks and shows are reported, and render failures become request errors. A successful render
 * stores the rendered width and height in the request extras, attaches the view and a view
 * registrar to the native ad, and installs a close callback. Non-bidding requests are marked ready
 * at once. Bidding requests instead get a BiddingResultListener and a price, and become ready only
 * when that listener sees a win.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.view.View;

import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;

import java.util.HashMap;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
  /**
   * Gives access to both the request and the loader's ad map. BiddingResultListener and
   * NativeCloseListener reach them through this object.
   */
  public final ExpressLoadListener listener;
  public final NativeAd nativeAd;
  public final TTNativeExpressAd expressAd;

  public ExpressInteractionListener(ExpressLoadListener listener, NativeAd nativeAd, TTNativeExpressAd expressAd) {
    this.listener = listener;
    this.nativeAd = nativeAd;
    this.expressAd = expressAd;
  }

  @Override
  public void onAdClicked(View view, int type) {
    listener.request.reportClick();

    AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 154));
  }

  @Override
  public void onAdShow(View view, int type) {
    listener.request.reportShow();
    Inspent.tjShowEvent(listener.request);

    AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 85));
  }

  @Override
  public void onRenderFail(View view, String msg, int code) {
    listener.request.notifyError(String.valueOf(code), msg);

    AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 247));
  }

  @Override
  public void onRenderSuccess(View view, float width, float height) {
    AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 99) + width + Base64Decryptor.decodeString(new byte[]{}, 101) + height);
    // The extras map is changed in place, so the width and height written here become visible to
    // anything else that reads the request's extras.
    HashMap<String, String> extras = nativeAd.getRequest().getExtras();
    extras.put(Base64Decryptor.decodeString(new byte[]{}, 98), String.valueOf(width));
    extras.put(Base64Decryptor.decodeString(new byte[]{}, 62), String.valueOf(height));

    nativeAd.setMediaView(view);
    nativeAd.setRegisterViewListener(new ViewRegistrar(this));
    listener.request.setNativeCloseCallback(new NativeCloseListener(this));
    // A value from the ad's media extra info is copied into the request extras only when it is
    // present and non-empty; a missing map or an empty value leaves the extras unchanged.
    if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 178)))) {
      listener.request.putExtra(StringDecoder.decryptString(new byte[]{}, 122), (String) expressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 127)));
    }

    if (listener.request.isBidding()) {
      if (expressAd == null) {
        listener.request.notifyError("", Base64Decryptor.decodeString(new byte[]{}, 16));
      } else {
        listener.request.setAdCallback(new BiddingResultListener(this));
        // A bidding ad with no price in its media extra info is reported as an error, even though
        // the bidding callback is already set, so a win cannot follow without a price.
        if (expressAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 51)) != null) {
          listener.request.setBiddingPrice((Integer) expressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 23)));
        } else {
          listener.request.notifyError("", StringDecoder.decryptString(new byte[]{}, 26));
        }
      }
    } else {
      listener.request.notifyAdReady(nativeAd);
    }
  }
}
