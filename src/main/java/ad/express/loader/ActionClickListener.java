/*
 * Click handler that asks its owning NativeSplashAd to dismiss, passing along the owner's adShown
 * value.
 */
package ad.express.loader;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final NativeSplashAd owner;

    public ActionClickListener(NativeSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss(owner.adShown);
    }
}
