/*
 * Contract for an ad controller set up with an Application, a placement key and extras, exposing
 * its View and listener.
 */
package app.ads.api;

import android.app.Application;
import android.view.View;

import app.ads.callback.AdEventListener;

public interface AdController {
    void init();
    void setApplication(Application application);
    void setPlacement(String slotKey);
    void putExtra(String key, Object value);
    View getAdView();
    void setAdListener(AdEventListener listener);
}
