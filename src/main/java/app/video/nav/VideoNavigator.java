/*
 * ARouter service for video: it launches playback for an id and URL with an audio flag, wraps a
 * given Fragment, and builds a VideoPlayerView. The start and end times are passed as strings.
 */
package app.video.nav;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoNavigator extends IProvider {
    void launchVideo(Context context, String id, String url, String title, boolean playAudio);

    Fragment wrapFragment(Fragment fragment);

    VideoPlayerView createPlayerFactory(String id, String url, String title, String appId,
                                        String startTime, String endTime);
}
