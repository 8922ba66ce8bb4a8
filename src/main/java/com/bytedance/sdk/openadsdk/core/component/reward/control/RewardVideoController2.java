/*
 * Wraps one video player controller for a reward video screen. It forwards playback, muting,
 * seeking and state queries to that controller, and returns 0, false or null when no player is
 * held. initPlayer builds the player once, picking a surface-based or a default implementation,
 * and seeds the countdown. setAdInfo and setAdConfig must run before it, because the player is
 * built from those fields; bindPlayer can instead supply a ready player, ad model and request.
 * prepareVideo then starts playback, while setVideoProgress keeps remainingSeconds current and the
 * report methods derive positions for statistics. The public paused and closed flags and the saved
 * playPosition are shared with callers and gate seeking, extras and resume.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.MediaPlayerControl;
import com.bykv.vk.openvk.component.video.api.controller.PlayerInfo;
import com.bykv.vk.openvk.component.video.api.controller.VideoPlayerController;
import com.bykv.vk.openvk.component.video.api.model.VideoRequest;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.page.RewardCountdownController;
import com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultRewardPlayer;
import com.bytedance.sdk.openadsdk.core.component.reward.player.SurfaceRewardPlayer;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.interaction.PlayableClickHandler;
import com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;
import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.report.data.VideoReportData;
import com.bytedance.sdk.openadsdk.report.stats.VideoStatsReporter;
import com.bytedance.sdk.openadsdk.utils.AdVideoUtils;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;

import java.io.File;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class RewardVideoController2 {

  /**
   * Whole seconds left on the countdown. initPlayer seeds it from the video duration and
   * setVideoProgress recomputes it, never below zero.
   */
  public int remainingSeconds;
  /**
   * Position saved by pauseIfNeeded or setPlayPosition; getCurrentPosition falls back to it when
   * no player is held.
   */
  public long playPosition;
  public VideoPlayerController player;
  /**
   * Latest progress in milliseconds, pushed in through setVideoProgress and read by
   * getMaxPlayPosition and getCurrentPlayPosition.
   */
  public long videoProgress;
  public boolean useSurface;
  /**
   * Set by prepareVideo when a non-empty cached video file exists; nothing in this class resets
   * it.
   */
  public boolean cacheReady = false;
  private TTBaseVideoActivity activity;
  private AdModel adInfo;
  /**
   * Highest position computed so far, so getMaxPlayPosition does not fall back to a smaller
   * videoProgress.
   */
  private long maxPlayPosition;
  /**
   * Gap in milliseconds that accumulated play time must exceed over videoProgress before a new
   * maximum is stored.
   */
  private final int skipThresholdMs = 210;
  private FrameLayout container;

  private String placementId;

  public boolean paused = false;
  private PlayableClickHandler adConfig;
  /**
   * Request supplied by bindPlayer; when set, prepareVideo passes it on unchanged and ignores its
   * own start and autoplay arguments.
   */
  private VideoRequest mediaLoader;
  public boolean closed = false;
  /**
   * Makes initPlayer run only once per instance.
   */
  private boolean initialized = false;

  /**
   * Only stores the activity; no player exists until initPlayer or bindPlayer runs.
   */
  public RewardVideoController2(TTBaseVideoActivity ttBaseVideoActivity) {
    activity=ttBaseVideoActivity;
  }

  /**
   * Saves the current position, then resets and releases the player and sets paused. This is
   * skipped when the media control is idle and not paused. The player field stays set, so
   * replayIfFinished can later refresh it.
   */
  private void pauseIfNeeded() {
    if (player != null && player.getMediaPlayer() != null) {
      playPosition = player.getCurrentPosition();
      if (!player.getMediaPlayer().isPaused() && player.getMediaPlayer().isIdle()) {
        return;
      }
      player.reset();
      player.release();
      paused = true;
    }
  }

  public void resumePlayer() {
    if (player != null) {
      player.resume();
    }
  }

  /**
   * Returns true only when it refreshes the player: either the media control is ready to play or
   * stopped, or there is no control and paused is set, in which case paused is cleared first.
   * resumeVideoIfNeeded uses the result to decide whether to notify the activity.
   */
  public boolean replayIfFinished() {
    if (player == null) {
      return false;
    }
    if (player.getMediaPlayer() != null) {
      MediaPlayerControl control = player.getMediaPlayer();
      if (control.isReadyToPlay() || control.isStopped()) {
        ((VideoPlayer) player).refreshPlayer();
        return true;
      }
    } else if (isPaused()) {
      setPaused(false);
      ((VideoPlayer) player).refreshPlayer();
      return true;
    }
    return false;
  }

  public VideoPlayer getPlayerImpl() {
    return (VideoPlayer) getPlayer();
  }

  public long getPlayedDuration() {
    return player != null ? player.getPlayedDuration() : 0;
  }

  public boolean isPaused() {
    return paused;
  }

  public int getPlayStatus() {
    return player != null ? player.getPlayStatus() : 0;
  }

  public int getRemainingSeconds() {
    return remainingSeconds;
  }

  /**
   * Mutes only once the media control reports it is prepared; otherwise the call has no effect.
   */
  public void muteIfPlaying() {
    if (player == null) {
      return;
    }
    if (isVideoPrepared()) {
      player.setMute(true);
    }
  }

  /**
   * Asks the activity to close the reward page; any throwable is logged with its message and
   * swallowed.
   */
  public void finishRewardPage() {
    try {
      this.activity.closeRewardPage(1);
    } catch (Throwable throwable) {
      Logger2.error(StringDecoder.decryptString(new byte[]{}, 149),
          new StringBuilder(StringDecoder.decryptString(new byte[]{}, 73)).append(throwable.getMessage()).toString());
      return;
    }
  }

  /**
   * Total play time is played seconds × 1000 × play count. For example, 15 s over 2 plays gives
   * 30000 ms; with videoProgress at 5000 the gap of 25000 exceeds 210, so 35000 is stored and
   * returned.
   */
  public long getMaxPlayPosition() {
    if (isPlayerReady()) {
      double totalPlayMs = VideoMeta.getPlaybackInfo(adInfo).getPlayedSeconds() * 1000
          * getPlayerImpl().getPlayCount();
      long currentProgress = videoProgress;
      if (totalPlayMs - currentProgress > skipThresholdMs) {
        return maxPlayPosition = (long) (currentProgress + totalPlayMs);
      }
    }
    // Reached when the player is not ready or the gap is 210 ms or less; the stored maximum is
    // left unchanged.
    return Math.max(videoProgress, maxPlayPosition);
  }

  public boolean isPlayerReady() {
    return player != null && player.isReady();
  }

  /**
   * Returns the same value as getPlayedDuration.
   */
  public long getStartPosition() {
    return player != null ? player.getPlayedDuration() : 0;
  }

  public PlayerInfo getPlayerInfo() {
    return player != null ? player.getPlayerInfo() : null;
  }

  public void finishActivity() {
    try {
      this.activity.finishVideoActivity(1);
    } catch (Throwable throwable) {
      Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 23),
          new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 226)).append(throwable.getMessage()).toString());
      return;
    }
  }

  public boolean isPlayerWithoutControl() {
    return player != null && player.getMediaPlayer() == null;
  }

  public boolean hasPlayer() {
    return player != null;
  }

  public boolean isCompleted() {
    return player != null ? player.isCompleted() : false;
  }

  /**
   * The local variable hides the field and holds the cast player, which is null when none is held.
   */
  public boolean isCompleteVideo() {
    VideoPlayer player = getPlayerImpl();
    return player != null ? player.isPlayingOrCompleted() : false;
  }

  public long getPlayDurationLeft() {
    return player != null ? player.getRemainingDuration() : 0;
  }

  public boolean isPlayerReadyToPlay() {
    return player != null && player.getMediaPlayer() != null && player.getMediaPlayer().isReadyToPlay();
  }

  /**
   * Sends a custom report with the clamped position, total and remaining time, and player state.
   * On a VideoPlayer it first marks flag 32; the last argument is 0 if flag 2 was already set,
   * otherwise 1, including for any non-VideoPlayer.
   */
  public void reportVideoStats() {
    VideoReportData.Builder report = new VideoReportData.Builder();
    long totalDuration = getTotalDuration();
    long currentPosition = getCurrentPosition();
    if (getPlayerImpl() != null) {
      report.setPlayedPosition(getPlayerImpl().clampPosition(currentPosition, totalDuration));
    }
    report.setTotalDuration(totalDuration);
    report.setRemainingDuration(getPlayDurationLeft());
    report.setReportType(3);
    report.setPlayerState(getPlayerState());
    boolean z = false;
    if (player instanceof VideoPlayer) {
      ((VideoPlayer) player).reportFlags.addFlag(32);
      z = ((VideoPlayer) player).reportFlags.hasFlag(2);
    }
    VideoStatsReporter.reportVideoCustom(getPlayerInfo(), report, activity.getReportParams(), z ? 0 : 1);
  }

  /**
   * Starts from getMaxPlayPosition, which may update the stored maximum. When the player knows its
   * duration, that value is replaced by videoProgress clamped against the played duration.
   */
  public long getCurrentPlayPosition() {
    long playPos = getMaxPlayPosition();
    VideoPlayer player = getPlayerImpl();
    if (player != null && player.hasDuration()) {
      playPos = player.clampPosition(videoProgress, getPlayedDuration());
    }
    return playPos;
  }

  public boolean isPlayerSilent() {
    return player != null ? player.isSilent() : false;
  }

  public boolean isPlayerPlaying() {
    return player != null ? player.isPlaying() : false;
  }

  /**
   * Caps the duration at 60 s when the bidding value is 2, so 75 becomes 60 while 45 stays 45.
   * Returns 0 when the ad has no video info.
   */
  public double getVideoDurationSeconds() {
    if (VideoMeta.getVideoInfo(adInfo) != null) {
      double duration = VideoMeta.getVideoDuration(adInfo);
      if (adInfo.getAdBiddingInfoValue() == 2 && duration > 60) {
        duration = 60;
      }
      return duration;
    }
    return 0;
  }

	public long getCurrentPosition(){
		return player != null ? player.getCurrentPosition() : playPosition;
	}

  public boolean isPlayerLoaded() {
    return player != null ? player.isLoaded() : false;
  }

  public boolean isVideoPrepared() {
    return player != null && player.getMediaPlayer() != null && player.getMediaPlayer().isPrepared();
  }

  public boolean isSoundOn() {
    return (player != null && player.getMediaPlayer() != null) ? player.getMediaPlayer().isSoundOn() : false;
  }

  /**
   * Played plus remaining time, for example 12000 + 18000 = 30000 ms.
   */
  public long getTotalDuration() {
    if (player != null) {
      return player.getPlayedDuration() + player.getRemainingDuration();
    }
    return 0;
  }

  public void startVideo() {
    if (player != null && player.getMediaPlayer() != null) {
      player.getMediaPlayer().start();
    }
  }

  /**
   * Clearing the reference makes later delegating calls no-ops and makes hasPlayer return false.
   */
  public void releasePlayer() {
    if (player == null) {
      return;
    }
    player.release();
    player=null;
  }

  public void stopVideo() {
    if (player != null) {
      player.stop();
    }
  }

  public void setAdInfo(AdModel adInfo) {
    this.adInfo = adInfo;
  }

  public long getPlayPosition(){
    return playPosition;
  }

  public int getPlayerState() {
    return player != null ? player.getPlayerState() : 0;
  }

  public VideoPlayerController getPlayer() {
    return player;
  }

  /**
   * Only VideoPlayer instances are paused, and any throwable is silently swallowed.
   */
  public void pausePlayback() {
    try {
      if (player instanceof VideoPlayer) {
        ((VideoPlayer) player).pauseVideo();
      }
    } catch (Throwable th) {
    }
  }

  public void onDestroy() {
    releasePlayer();
  }

  public boolean isClosed() {
    return closed;
  }

  /**
   * After this, seekTo and setVideoExtras do nothing; the flag is never cleared in this class.
   */
  public void close() {
    closed = true;
  }

  public void setMuted(boolean muted) {
    if (player != null) {
      player.setMute(muted);
    }
  }

  public void reportPlayState(boolean isReady) {
    if (player == null) {
      return;
    }
    // Ready with sound gives 2, ready and muted 4, not ready with sound 0, and not ready and muted
    // 1.
    int state = isReady ? (isSoundOn() ? 2 : 4) : (isSoundOn() ? 0 : 1);
    VideoReportData.Builder report = new VideoReportData.Builder();
    report.setRemainingDuration(getPlayDurationLeft());
    long totalDuration = getTotalDuration();
    report.setTotalDuration(totalDuration);
    long currentPosition = getCurrentPosition();
    if (getPlayerImpl() != null) {
      report.setPlayedPosition(getPlayerImpl().clampPosition(currentPosition, totalDuration));
    }
    report.setMuteFlag(!isSoundOn() ? 1 : 0);
    report.setPlayState(state);
    // Flag 128 is set before sending, so each VideoPlayer reports this at most once; other
    // controller types never report.
    if (player instanceof VideoPlayer && !((VideoPlayer) player).reportFlags.hasFlag(128)) {
      ((VideoPlayer) player).reportFlags.addFlag(128);
      VideoStatsReporter.reportVideoFinish(player.getPlayerInfo(), report);
    }
  }

  /**
   * Later calls are ignored even with different arguments. The player is built from the current
   * adInfo and adConfig, and the countdown is truncated, so 29.7 s becomes 29.
   */
  public void initPlayer(FrameLayout container, String placementId, boolean useSurface) {
    if (initialized) {
      return;
    }
    initialized = true;
    this.container = container;
    this.placementId = placementId;
    this.useSurface = useSurface;
    if (useSurface) {
      player = new SurfaceRewardPlayer(activity, container, adInfo, adConfig);
    } else {
      player = new DefaultRewardPlayer(activity, container, adInfo, adConfig);
    }
    remainingSeconds = (int) getVideoDurationSeconds();
  }

  public boolean isPlayerIdle() {
    return player != null && player.getMediaPlayer() != null && player.getMediaPlayer().isIdle();
  }

  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  public void setPlayPosition(long playPosition) {
    this.playPosition = playPosition;
  }

  /**
   * A position of 0 plays from the start and ignores the mute argument; any other position seeks
   * and then applies the mute state.
   */
  public void seekTo(long position, boolean muted) {
    if (player != null) {
      if (closed) {
        return;
      }
      if (position != 0) {
        player.seekTo(position);
        player.setMute(muted);
      } else {
        player.playFromStart();
      }
    }
  }

  public void setVideoExtras(Map<String, Object> map) {
    if (player != null) {
      if (closed) {
        return;
      }
      player.setExtras(map);
    }
  }


  public void reportVideoEvent(Map<String, Object> map) {
    if(player!=null){
      player.reportEvent(map);
    }
  }

  /**
   * With sound on and the player ready, the countdown is rounded: for example, duration 30 with
   * progress 8000 and 5 played seconds gives 13000 ms, so round(30 − 13) = 17. The other branches
   * use integer seconds instead.
   */
  public void setVideoProgress(long progress) {
    this.videoProgress = progress;
    VideoPlayer impl = getPlayerImpl();
    if (!isPlayerSilent() && isPlayerReady()) {
      double totalPlayMs = VideoMeta.getPlaybackInfo(adInfo).getPlayedSeconds() * 1000;
      double currentPosMs = videoProgress + totalPlayMs;
      remainingSeconds = (int) Math.max(0, Math.round(getVideoDurationSeconds() - (currentPosMs / 1000.0)));
    } else if (impl == null || activity.getRewardPage() instanceof RewardCountdownController) {
      remainingSeconds = Math
          .max(0, (int) (getVideoDurationSeconds() - videoProgress / 1000));
    } else {
      // This local hides the field, which was already updated above, and reads the player's last
      // position instead.
      long videoProgress = impl.getLastPosition();
      long currentPosSeconds = videoProgress / 1000;
      remainingSeconds = Math
          .max(0, (int) (getVideoDurationSeconds() - currentPosSeconds));
    }
  }

  public void setPlayListener(VideoPlayer.PlayListener listener) {
    if (player instanceof VideoPlayer) {
      ((VideoPlayer) player).setPlayListener(listener);
    }
  }

  public void setAdConfig(PlayableClickHandler adConfig) {
    this.adConfig = adConfig;
  }

  /**
   * Fails without a player or video info. Without a bound request it builds one from the ad's URL,
   * cache key and container size (100×100 when there is no container), plus the start, autoplay
   * and loop settings.
   */
  public boolean prepareVideo(long startPosition, boolean playImmediately, int pendingPlaySource) {
    if (player == null || VideoMeta.getVideoInfo(adInfo) == null) {
      return false;
    }
    VideoRequest videoRequest = mediaLoader;
    if (videoRequest == null) {
      File videoFile = new File(VideoCacheManager.getProxy(adInfo.getCacheScene()).getCacheDir(),
          VideoMeta.getVideoSource(adInfo));
      // Only an existing, non-empty file marks the cache as ready; an empty file does not.
      if (videoFile.exists() && videoFile.length() > 0) {
        cacheReady = true;
      }
      videoRequest = VideoMeta.createRequest(1, adInfo);
      videoRequest.setUrl(adInfo.getVideoUrl());
      videoRequest.setWidth(container == null ? 100 : container.getWidth());
      videoRequest.setHeight(container == null ? 100 : container.getHeight());
      videoRequest.setCacheKey(adInfo.getCacheKey());
      videoRequest.setStartPosition(startPosition);
      videoRequest.setAutoPlay(playImmediately);
      if (AdVideoUtils.isLoopEnabled(adInfo)) {
        videoRequest.setLooping(true);
      }
    }
    return player.play(videoRequest);
  }

  /**
   * Does nothing unless the paused argument is true, the page is in the foreground and no end card
   * shows. The field activity is used for checks, while the argument is passed on to
   * resumeVideoIfNeeded.
   */
  public void onPageVisibilityChanged(boolean isBackground, TTBaseVideoActivity activity,
      boolean paused) {
    if (!paused){
      return;
    }
    if (!isBackground && !this.activity.isEndCardShowing()) {
      if (isPlayerReadyToPlay()) {
        VideoController videoController = this.activity.getRewardPage().getVideoController();
        long playPosition = 0;
        boolean playing = false;
        boolean muted = false;
        // Without a video controller, playing stays false and the position stays 0, so seekTo
        // below plays from the start.
        if (videoController != null) {
          playing = videoController.isPlaying();
          playPosition = videoController.getPlayPosition();
          muted = videoController.isMuted();
        }
        // If the page's controller was playing, the player is torn down and refreshed; otherwise
        // it seeks to that controller's position and mute state.
        if (playing) {
          pauseIfNeeded();
          resumeVideoIfNeeded(activity);
        } else {
          seekTo(playPosition, muted);
        }
        Logger2
            .debug(StringDecoder.decryptString(new byte[]{}, 215),
                Base64Decryptor.decodeString(new byte[]{}, 194));
      } else {
        pauseIfNeeded();
        resumeVideoIfNeeded(activity);
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 26),
            Base64Decryptor.decodeString(new byte[]{}, 89));
      }
    }
  }

  /**
   * Attempts the replay even when activity is null, but the activity is only notified, with the
   * saved position, if a refresh actually happened.
   */
  public void resumeVideoIfNeeded(TTBaseVideoActivity activity) {
    if (replayIfFinished() && activity != null) {
      activity.onVideoReplay(getPlayPosition(), true);
    }
  }

  public void setPlayerState(int playerState){
    if(player!=null){
      player.setState(playerState);
    }
  }

  /**
   * Sets the player directly, bypassing initPlayer, so initialized and remainingSeconds are
   * unchanged; the request becomes the one prepareVideo reuses.
   */
  public void bindPlayer(AdModel adInfo,
      VideoPlayerController player,
      VideoRequest mediaLoader) {
    this.adInfo=adInfo;
    this.player=player;
    this.mediaLoader=mediaLoader;
  }

  /**
   * Applied only when the player has a media control.
   */
  public void setVolume(float rate) {
    if (player != null && player.getMediaPlayer() != null) {
      player.getMediaPlayer().setVolume(rate);
    }
  }
}
