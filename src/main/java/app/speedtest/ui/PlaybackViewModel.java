/*
 * View model for playback state: LiveData for a duration result and a count, the current position,
 * a loading flag and the running coroutine job. It also holds a fixed distance limit that is
 * computed once when the object is built.
 */
package app.speedtest.ui;

import androidx.lifecycle.MutableLiveData;

import app.core.ui.viewmodel.ViewModelBase;
import app.download.callback.LifecycleDownloader;
import app.download.callback.StatusResult;

import com.strings.codec.runtime.StringDecoder;

import kotlinx.coroutines.Job;

public final class PlaybackViewModel extends ViewModelBase {
    public static final int STATE_IDLE = 0;
    public final MutableLiveData<StatusResult<Long>> durationLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> countLive = new MutableLiveData<>();
    public LifecycleDownloader repository;
    public long playbackPosition;
    public boolean isLoading;
    public Job loadJob;
    public final float maxDistance;
    public final int timeoutMs = 1000;

    static {
        StringDecoder.decryptString(new byte[]{}, 208);
    }

    public PlaybackViewModel() {
        // Field initializers run before this body, so timeoutMs is already 1000. The float result
        // is 1000 * 100 * 1000 = 100,000,000.
        maxDistance = 1000 * 100F * timeoutMs;
    }
}
