package app.service.lifecycle;

import android.app.Activity;

/**
 * Provides an activity.
 */
public interface ActivityProvider {

    Activity getActivity();
}
