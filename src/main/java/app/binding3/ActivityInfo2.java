/*
 * Read-only contract that exposes an Activity together with numeric and boolean details about it,
 * including a status that can be observed as LiveData.
 */
package app.binding3;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ActivityInfo2 {

    Activity getActivity();

    long getTimestamp();

    LiveData<Integer> getLiveStatus();

    int getCount();

    boolean isActive();

    int getCode();

    int getIndex();
}
