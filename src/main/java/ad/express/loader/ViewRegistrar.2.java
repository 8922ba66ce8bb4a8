package ad.express.loader;

import android.view.View;
import android.widget.FrameLayout;

import ads.nativead.view.AdRegistration;
import ads.nativead.view.ViewBinder;
import app.ad.boxutil.PageRules;
import app.sdk.core.manager.SdkManager;
import com.text.codec.util.StringDecoder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ViewRegistrar implements AdRegistration.ExposureListener {
  public final ExpressInteractionListener parent;

  public ViewRegistrar(ExpressInteractionListener parent) {
    this.parent = parent;
  }

  @Override
  public void registerAd(ViewBinder binder, List<View> views, FrameLayout.LayoutParams params) {
    View rootView = binder.getRootView();
    if (parent.listener.request.isBidding()) {
      ((TTNativeExpressAd) parent.listener.loader.ads.get(parent.listener.request.getRequestKey())).win(
              (double) PageRules.randomizeDown((Integer) parent.listener.loader.ads.get(parent.listener.request.getRequestKey()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 219))));
    }
    if (rootView != null) {
      parent.expressAd.setDislikeCallback(SdkManager.getInstance().getTopActivity(),
              new ExpressDislikeCallback(parent.listener.request));
    }
  }

}
