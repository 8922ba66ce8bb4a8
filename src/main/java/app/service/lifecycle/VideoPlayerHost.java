/*
 * Declares a host that starts video playback from a source URL, title and activity provider, and
 * reports the source URL, title, ID and video type.
 */
package app.service.lifecycle;

/**
 * Interface for a video player host.
 */
public interface VideoPlayerHost {
    String getVideoType();

    void playVideo(String sourceUrl, String videoTitle, ActivityProvider sourceUrlPlayerActivity,
                   PlayerCallback playerCallback, PlayerListener playerListener);

    void playVideoAt(String sourceUrl, String videoTitle, ActivityProvider sourceUrlPlayerActivity,
                     int i, PlayerListener completionListener);

    String getSourceUrl();

    String getVideoTitle();

    String getVideoId();

}
