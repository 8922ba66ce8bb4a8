/*
 * Makes the second and last attempt to render an ad whose root view had no parent at registration;
 * RegisterAdCallback posts it 200 ms later.
 */
package ad.banner;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.crypto.Base64Decryptor;

public class ViewParentRetryTask implements Runnable {

    public final RegisterAdCallback registerCallback;
    public final View view;
    public final List views;

    public ViewParentRetryTask(RegisterAdCallback registerCallback, View view, List views) {
        this.registerCallback = registerCallback;
        this.view = view;
        this.views = views;
    }

    @Override
    public void run() {
        // If the view is still detached, the exception is created only so its stack trace gets
        // printed. Nothing here schedules another retry, so this path leaves the ad unrendered.
        if ((ViewGroup) view.getParent() != null) {
            NativeAdManager.renderAdInto(registerCallback.listener.manager, (ViewGroup) view, views,
                    registerCallback.data, registerCallback.listener.request, registerCallback.nativeAd);
        } else {
            try {
                throw new Exception(Base64Decryptor.decodeString(new byte[]{}, 123));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
