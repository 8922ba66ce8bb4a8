/*
 * Registers the host's ad views with the SDK and hooks an InteractionListener for clicks and
 * shows. For bidding requests it first reports a win price for the cached ad. Instances built
 * around an express parent listener skip all of this.
 */
package ad.express.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import app.ad.boxutil.PageRules;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.crypto.Base64Decryptor;

public class ViewRegistrar implements AdData.ExposureListener {

    public FeedListener listener;
    public TTFeedAd ad;
    public NativeAd nativeAd;
  public ExpressInteractionListener parent;

    public ViewRegistrar(FeedListener listener, TTFeedAd ad, NativeAd nativeAd) {
        this.listener = listener;
        this.ad = ad;
        this.nativeAd = nativeAd;
    }

  public ViewRegistrar(ExpressInteractionListener parent) {
    this.parent = parent;
  }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> views, FrameLayout.LayoutParams lparams) {
        if (parent != null) {
            // an express ad: its own view takes the clicks and reports them to the parent listener
            return;
        }
        // The root view is cast to ViewGroup at registration, so the binder's root must be a
        // ViewGroup.
        View render = viewBinder.getRootView();

        // The win price is PageRules.randomizeDown applied to an Integer from the cached ad's
        // media extra info. It is sent only while an ad is still cached under this index.
        if (listener.request.isBidding()) {
            if (listener.loader.feedAds.get(listener.request.getAdIndex()) != null) {
                // 竞价获胜回传 win竞胜价格
                ((TTFeedAd) listener.loader.feedAds.get(listener.request.getAdIndex())).win(PageRules.randomizeDown((Integer) listener.loader.feedAds.get(listener.request.getAdIndex()).getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 57))));
            }
        }

        //请将渲染TTFeedAd返回的rootView传递到registerViewForInteraction内
        ad.registerViewForInteraction((ViewGroup) render, views, views, new InteractionListener(this, views));
    }
}
