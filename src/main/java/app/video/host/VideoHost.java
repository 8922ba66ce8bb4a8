/*
 * Exposes a player's Fragment plus two LiveData streams of untyped video and play state.
 */
package app.video.host;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoHost {
    Fragment getFragment() throws RuntimeException;

    LiveData<Object> getVideoState();

    LiveData<Object> getPlayState();
}
