package ad.control;

import android.app.Activity;
import android.view.View;

/** Where an ad is shown: the activity hosting it, and how the ad's view is put on screen. */
public interface ActivityHost {
    Activity getActivity();

    void showView(View view, String tag);
}
