/*
 * Abstract base for ad sources: subclasses report a type, initialise an SDK and load ads, and
 * readiness is a flag that markReady sets.
 */
package app.ads.popup;

import android.app.Application;
import android.content.Context;

public abstract class AdProvider {
    public boolean ready = false;

    public abstract int getAdType();

    public abstract void initSdk(Application app);

    public abstract void loadAd(Application app, Context context);

    public final boolean isReady() {
        return ready;
    }

    public final void markReady() {
        ready = true;
    }
}
