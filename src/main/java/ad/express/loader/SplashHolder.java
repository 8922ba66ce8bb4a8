/*
 * Holds the state of one splash ad request, shared with SplashAdHandler, and records the most
 * recently constructed holder in a static field.
 */
package ad.express.loader;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.bitmap.MainThreadHelper;

public class SplashHolder {
    public RelativeLayout splashRoot = null;
    public String slotId = "";
    public FrameLayout container;
    public boolean shown = false;

    /**
     * Each construction overwrites this, so it points to the latest holder only.
     */
    public static SplashHolder instance = null;
    public SplashHolder () { instance = this; }

    public void reset() {
        // The cleanup is handed to MainThreadHelper.post2 as a Runnable instead of running inline.
        MainThreadHelper.post2(new Runnable() {
            public void run() {
                if (splashRoot != null) {
                    ViewGroup parent = (ViewGroup) splashRoot.getParent();
                    if (parent != null) {
                        parent.removeView(splashRoot);
                    }
                    // Only splashRoot and shown are cleared; slotId and container keep their
                    // values.
                    splashRoot = null;
                }
                shown = false;
            }
        });
    }
}
