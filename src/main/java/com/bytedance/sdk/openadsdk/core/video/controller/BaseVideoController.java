/*
 * Binds a video player to the surface its view's renderer supplies, holds work until a surface is
 * ready, tracks play positions and sends playback statistics. The surface callbacks set
 * surfaceReady and hand the SurfaceHolder or SurfaceTexture to the player, then call
 * runPendingIfReady, which posts the Runnables queued by runWhenReady unless pendingRun is set.
 * Each report method fills a VideoEventModel.Builder from one sample of the player position, plus
 * a play time from computeAdjustedPosition, and passes it to VideoStatsReporter. Report paths set
 * bits in playStats, and later reports read those bits to choose hit values and error detail
 * codes. computeDuration sets videoDuration, and only a positive videoDuration turns on the
 * clamping in clampPosition.
 */
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.control.IControllerView;
import com.bykv.vk.openvk.component.video.api.control.IVideoController;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayModel;
import com.bykv.vk.openvk.component.video.api.renderview.IRenderView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bykv.vk.openvk.component.video.api.view.IVideoView;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.INativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView;
import com.bytedance.sdk.openadsdk.image.ImageUrlBuilder;
import com.bytedance.sdk.openadsdk.report.data.VideoEventModel;
import com.bytedance.sdk.openadsdk.report.stats.PlayStatusFlags;
import com.bytedance.sdk.openadsdk.report.stats.VideoStatsReporter;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.bytedance.sdk.openadsdk.utils.DirectIpProbe;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放控制基类：管理播放器的 Surface 绑定、等待 Surface 就绪后执行的任务、
 * 播放进度以及播放事件上报。
 */
public abstract class BaseVideoController implements IVideoController,
        WeakHandler.IHandler, MultiProcessState.StateCallback, INativeVideoController {

    /**
     * 兼容srender 和 upie 渲染选择
     */
    private boolean isTextureRender() {

        // A texture renderer takes a SurfaceTexture and anything else takes a SurfaceHolder; with
        // no view this returns false, so syncSurface then uses the holder path.
        if (videoView != null) {
            IRenderView renderView = videoView.getRenderView();
            return renderView instanceof SSRenderTextureView || renderView instanceof UpieVideoView;
        }
        return false;
    }

    /**
     * Held weakly so the controller does not keep the Context alive; reportStatusEvent sends
     * nothing while this is null.
     */
    public WeakReference<Context> contextRef;
    public NativeVideoView videoView;
    public VideoModel eventSender;
    public IVideoPlayer player;
    public AdModel adInfo;

    /**
     * Bound to the main looper with this controller as callback; resumePlayer puts its start call
     * at the front of this queue.
     */
    public final WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Written through setPlayPosition, which also keeps maxPosition at the largest value passed;
     * 5000 then 3000 leaves playPosition 3000 and maxPosition 5000.
     */
    public long playPosition = 0;
    public long maxPosition = 0;       // 最大播放位置
    public SurfaceTexture surfaceTexture;
    public SurfaceHolder surfaceHolder;

    /**
     * True between a surface created or available callback and the matching destroyed callback;
     * runWhenReady and tryStartPlayback need it together with the view's render readiness.
     */
    public boolean surfaceReady = false;
    public boolean audioEnabled = true;
    public long progress = 0;
    public boolean timeAdjustable = false;
    public long seekPosition;
    public boolean ended = false;
    /**
     * While true, runPendingIfReady leaves queued actions untouched; tryStartPlayback clears it
     * before flushing.
     */
    public volatile boolean pendingRun = false;
    public boolean muted = false;
    /**
     * Created lazily by addPendingAction and null until the first action is queued.
     */
    public List<Runnable> pendingActions;
    public boolean playing = false;
    public boolean errorReported = false;
    /**
     * Bits shared across the report paths: 2 from reportUpdated, 4 from reportBuffer, 8 from
     * reportStarted, 256 once a detail event is sent, 1 from restartPlayback; reportError and
     * buildStatusJson read them.
     */
    public PlayStatusFlags playStats = new PlayStatusFlags();
    public Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 77),
                    Base64Decryptor.decodeString(new byte[]{}, 131), Boolean.valueOf(surfaceReady));
            resumePlayer();
        }
    };

    /**
     * Set only by computeDuration on success; zero makes hasDuration false, which skips clamping.
     */
    private long videoDuration;

    /**
     * Last result of clampPosition, reused when the bidding window has not moved far enough to
     * need a new value.
     */
    private long adjustedPosition;

    public ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(long current, long duration);
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * The base version supplies no extras; the value is attached to the player model before each
     * report.
     */
    public Map<String, Object> getExtraParams() {
        return null;
    }

    // ===== 生命周期方法 =====
    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    public boolean isReady() {
        return true;
    }

    @Override
    public void handleMsg(Message message) {
    }

    // ===== 视频状态管理 =====
    @Override
    public boolean isEnded() {
        return ended;
    }

    public void resumePlayer() {
        // The null check sits inside the Runnable because the player may be gone by the time the
        // main thread runs it.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 20),
                            StringDecoder.decryptString(new byte[]{}, 28),
                            Boolean.valueOf(surfaceReady));
                    player.start();
                }
            }
        });
    }

    public boolean isSoundEnabled() {
        return audioEnabled;
    }

    // ===== 进度管理 =====
    @Override
    public long getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setProgress(long time) {
        this.progress = time;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    // ===== 状态检查 =====
    public boolean isTerminalState(int state) {
        // True only for 6, 8 and 9; computeDuration applies it to the slot ratio.
        return state == 6 || state == 8 || state == 9;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    public void setErrorReported(boolean isReport) {
        this.errorReported = isReport;
    }

    // ===== 多进程支持 =====
    @Override
    public MultiProcessState getMultiProcessData() {
        // Each call builds a new snapshot from current fields, so later changes to this controller
        // do not alter a snapshot already returned.
        MultiProcessState state = new MultiProcessState();
        state.duration = playPosition;
        state.started = isPlaying();
        state.finished = isMuted();
        state.visible = isVisible();
        return state;
    }

    @Override
    public void setSeekPosition(long position) {
        this.seekPosition = position;
    }

    @Override
    public long getDuration() {
        // Reports 0 rather than failing when no player is attached.
        return getPlayer() == null ? 0 : getPlayer().getDuration();
    }

    @Override
    public void setPlayPosition(long time) {
        this.playPosition = time;
        // Keeps the furthest position seen even when playback seeks backwards.
        this.maxPosition = maxPosition > time ? maxPosition : time;
    }

    @Override
    public void setPlaying(boolean play) {
        this.playing = play;
    }

    @Override
    public void setSoundEnabled(boolean open) {
        audioEnabled = open;
        if (videoView != null) {
            videoView.setSoundEnabled(audioEnabled);
        }
    }

    @Override
    public void setMuted(boolean mute) {
        this.muted = mute;
        if (player != null) {
            // The flag is stored even without a player, but only an attached player is muted here.
            player.setMute(mute);
        }
    }


    // ===== 事件上报方法 =====
    public void reportPlayProgress() {
        VideoEventModel.Builder params =
                new VideoEventModel.Builder();
        // Sampled once so play time and current position in the event come from the same reading;
        // this event also carries the pause time and goes out as a pause report.
        final long currentPosition = getCurrentPosition();

        // 使用修正后的位置进行上报
        params.setPlayTime(computeAdjustedPosition(currentPosition));
        params.setCurrentPosition(currentPosition);
        params.setTotalDuration(getDuration());
        params.setPauseTime(getPauseTime());
        final VideoPlayModel player =
                VideoStatsReporter.getPlayer(videoView);
        if (player != null) {
            player.putEventExtra(StringDecoder.decryptString(new byte[]{}, 101), getExtraParams());
        }
        VideoStatsReporter.reportVideoPause(videoView, params);
    }

    public void reportProgress() {
        final VideoEventModel.Builder params = new VideoEventModel.Builder();
        long originalPosition = getCurrentPosition();
        // 使用修正后的位置
        params.setPlayTime(computeAdjustedPosition(originalPosition));
        params.setCurrentPosition(originalPosition); // 原始位置仍然上报
        params.setTotalDuration(getDuration());

        final VideoPlayModel player =
                VideoStatsReporter.getPlayer(videoView);
        if (player != null) {
            player.putEventExtra(StringDecoder.decryptString(new byte[]{}, 195), getExtraParams());
        }
        // reportStarted sets flag 8 before sending.
        reportStarted(getVideoView(), params);
    }

    private long computeAdjustedPosition(long currentPosition) {
        // Starts from the stored playPosition, not the player's position, and clamps only when
        // videoDuration is positive; otherwise playPosition is returned unchanged.
        long duration = getPlayPosition();
        if (hasDuration()) {
            duration = clampPosition(duration, currentPosition);
        }


        return duration;
    }

    /**
     * Returns 0 for a non-replay whose position does not exceed videoDuration, returns the
     * position itself without adInfo, and otherwise shifts it by videoDuration; see the examples
     * below.
     */
    public long clampPosition(long duration, long playPosition) {
        long duration2 = getVideoDuration();
        if (!isReplay()) {
            if (duration == duration2) {
                return 0;
            }
            // Together with the equality check, a non-replay position must be strictly above
            // videoDuration to go on; with videoDuration 2000, a position of 1500 returns 0.
            if (duration - duration2 < 0 || duration == 0) {
                return 0;
            }
        }
        if (adInfo == null) {
            return duration;
        }
        long range = 60000;
        // With bidding value 2 and the player past 60000 ms, the range stays 60000 and the earlier
        // adjustedPosition is reused while timeAdjustable is set and the gap from it reaches
        // playPosition minus 60000; in every other case the range is the player position.
        if (adInfo.getAdBiddingInfoValue() == 2 && playPosition > 60000) {
            if (this.timeAdjustable && duration - this.adjustedPosition >= playPosition - 60000) {
                return this.adjustedPosition;
            }
        } else {
            range = playPosition;
        }
        // Non-replay, videoDuration 2000, position 5000, range 4000: difference 3000 is positive,
        // so the factor is 0 and the result is 3000; for a replay with position 1000 the
        // difference is -1000, the factor is 1 and the result is 4000 - 1000 = 3000.
        this.adjustedPosition = (duration - duration2 > 0 ? 0 : 1) * range + (duration - duration2);
        return this.adjustedPosition;
    }

    public void reportStatus(boolean full) {
        VideoEventModel.Builder status =
                new VideoEventModel.Builder();
        // Sent through reportUpdated, which sets flag 2; after that, buffer and detail reports
        // carry a hit value of 0.
        status.setReported(true);
        status.setFullScreen(full);
        final VideoPlayModel player =
                VideoStatsReporter.getPlayer(videoView);
        if (player != null) {
            player.putEventExtra(StringDecoder.decryptString(new byte[]{}, 50), getExtraParams());
        }
        reportUpdated(videoView, status);
    }

    public void reportError(int errorCode) {
        // With sound disabled the extra code is multiplied by ten, so 3 is sent as 30.
        if (playStats.isSingleFlag(1)) {
            reportStatusEvent(
                    -900001,
                    !isSoundEnabled() ? errorCode * 10 : errorCode,
                    Base64Decryptor.decodeString(new byte[]{}, 12), null);
        }
        final JSONArray arr = new JSONArray();
        // reportStatusEvent sends only while flag 256 is unset, so if the event above was sent,
        // this second one is dropped.
        if (!playStats.hasFlag(1)) {
            String uuid = adInfo.getRequestId();
            // Every entry in one call gets the same code from buildStatusJson; only the flag time
            // differs with the flag argument, and null entries are skipped.
            final JSONObject obj = buildStatusJson(4, uuid);
            if (obj != null) {
                arr.put(obj);
            }
            final JSONObject objWeb = buildStatusJson(2, uuid);
            if (objWeb != null) {
                arr.put(objWeb);
            }
            final JSONObject objParser = buildStatusJson(8, uuid);
            if (objParser != null) {
                arr.put(objParser);
            }
            final JSONObject objRender = buildStatusJson(32, uuid);
            if (objRender != null) {
                arr.put(objRender);
            }
            final JSONObject objPlayer = buildStatusJson(64, uuid);
            if (objPlayer != null) {
                arr.put(objPlayer);
            }
            final JSONObject objTargetProc = buildStatusJson(128, uuid);
            if (objTargetProc != null) {
                arr.put(objTargetProc);
            }
            reportStatusEvent(-900002, -701, StringDecoder.decryptString(new byte[]{}, 237), arr);
        }
    }

    public void reportExtraEvent(Map<String, Object> data) {
        final VideoEventModel.Builder params =
                new VideoEventModel.Builder();
        // Same position and play time fields as the other reports, optionally extended with caller
        // data, then sent through reportBuffer, which sets flag 4.
        long originalPosition = getCurrentPosition();
        // 使用修正后的位置
        params.setPlayTime(computeAdjustedPosition(originalPosition));
        params.setCurrentPosition(originalPosition); // 原始位置仍然上报
        params.setTotalDuration(getDuration());
        final VideoPlayModel player =
                VideoStatsReporter.getPlayer(videoView);
        if (player != null) {
            player.putEventExtra(StringDecoder.decryptString(new byte[]{}, 193), getExtraParams());
        }
        if (data != null) {
            params.setExtraParams(data);
        }
        reportBuffer(videoView, params);
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public NativeVideoView getVideoView() {
        return videoView;
    }

    @Override
    public IVideoPlayer getPlayer() {
        return player;
    }

    public boolean hasContext() {
        // True only when the reference exists and its Context has not been collected.
        return contextRef != null && contextRef.get() != null;
    }

    @Override
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    public boolean hasDuration() {
        return videoDuration > 0;
    }

    public boolean tryStartPlayback() {
        // && binds tighter than ||, so either of the two adInfo checks alone is enough to start;
        // otherwise an error event is sent, false is returned and queued actions stay queued.
        if (videoView.isRenderReady() && surfaceReady || DirectIpProbe.isEnabled(adInfo)
                || ImageUrlBuilder.isImageUrlValid(adInfo)) {
            // Cleared first because runPendingIfReady returns early while pendingRun is true.
            setPendingRun(false);
            runPendingIfReady();
            return true;
        } else {
            sendEventJson(StringDecoder.decryptString(new byte[]{}, 59));
        }
        return false;
    }

    public void setPendingRun(boolean pending) {
        this.pendingRun = pending;
    }

    public void syncSurface() {
        // Sets the surface only when it differs from the one the player holds, avoiding repeated
        // set calls after the first bind.
        if (player == null) return;

        if (isTextureRender()) {
            if (surfaceTexture != null && surfaceTexture != player.getSurfaceTexture()) {
                player.setSurfaceTexture(surfaceTexture);
            }
        } else {
            if (surfaceHolder != null && surfaceHolder != player.getSurfaceHolder()) {
                player.setSurfaceHolder(surfaceHolder);
            }
        }
    }

    public int getPlayState(){
        // A positive videoDuration gives 3 regardless of eligibility; otherwise 3 when eligible
        // and 0 when not.
        int state = ExtraConfig.isEligible(adInfo) ? 3 : 0;
        if (hasDuration()) {
            return 3;
        }
        return state;
    }
    public void runWhenReady(Runnable action) {
        // A null action, or a call before adInfo is set, is dropped rather than queued.
        if (action == null || adInfo == null) {
            return;
        }
        // Uses the same readiness test as tryStartPlayback; when ready the action runs at once on
        // the calling thread.
        if ((videoView.isRenderReady() && surfaceReady)
                || DirectIpProbe.isEnabled(adInfo) || ImageUrlBuilder.isImageUrlValid(adInfo)) {
            action.run();
        } else {
            addPendingAction(action);
        }
    }

    public void addPendingAction(Runnable action) {
        if (pendingActions == null) {
            pendingActions = new ArrayList<>();
        }
        pendingActions.add(action);
    }

    private void runPendingActions() {
        // Loops over a copy so an action that queues another does not break the iteration; the
        // clear afterwards empties the list.
        for (Runnable action : new ArrayList<>(pendingActions)) {
            action.run();
        }
        pendingActions.clear();
    }

    /**
     * Static entry point used by the Runnable that runPendingIfReady posts.
     */
    public static void flushPendingActions(BaseVideoController controller) {
        controller.runPendingActions();
    }

    @Override
    public void onSurfaceDestroyed(IControllerView view, SurfaceHolder surfaceHolder) {
        // Clears readiness and the stored holder and tells the player its surface is invalid;
        // queued actions stay queued.
        surfaceReady = false;
        this.surfaceHolder = null;
        if (player != null) {
            player.setSurfaceValid(false);
        }
    }

    @Override
    public void onSurfaceCreated(IControllerView view, SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        // Stored before the player check so syncSurface can attach it if a player appears later.
        this.surfaceHolder = surfaceHolder;
        if (player == null) {
            return;
        }
        if (player != null) {
            player.setSurfaceHolder(surfaceHolder);
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 79),
                Base64Decryptor.decodeString(new byte[]{}, 169));
        // Flushes work that runWhenReady queued while no surface was ready.
        runPendingIfReady();
    }

    @Override
    public void onSurfaceTextureDestroyed(IControllerView view, SurfaceTexture surfaceTexture) {
        // runPendingIfReady checks only the queue and pendingRun, not surfaceReady, so queued
        // actions are still posted from this destroyed callback.
        surfaceReady = false;
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 61),
                StringDecoder.decryptString(new byte[]{}, 209));
        if (player != null) {
            player.setSurfaceValid(false);
        }
        this.surfaceTexture = null;
        runPendingIfReady();
    }

    @Override
    public void onSurfaceTextureAvailable(IControllerView view, SurfaceTexture surfaceTexture) {
        surfaceReady = true;
        this.surfaceTexture = surfaceTexture;
        if (player != null) {
            player.setSurfaceTexture(surfaceTexture);
            // surfaceReady was set just above, so the player is marked valid.
            player.setSurfaceValid(surfaceReady);
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 110),
                Base64Decryptor.decodeString(new byte[]{}, 193));
        runPendingIfReady();
    }

    public void runPendingIfReady() {
        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 95),
                StringDecoder.decryptString(new byte[]{}, 217));
        // Nothing to do with an empty or never-created queue.
        if (pendingActions == null || pendingActions.isEmpty()) {
            return;
        }
        if (pendingRun) {
            return;
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 77),
                StringDecoder.decryptString(new byte[]{}, 156));
        // Posted to the HandlerUtils handler, so actions run later on that handler rather than
        // inside the surface callback.
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                flushPendingActions(BaseVideoController.this);
            }
        });
    }

    public long computeDuration(VideoPlayModel eventSender) {
        if (eventSender == null) {
            return 0;
        }

        VideoInfo videoInfo = eventSender.getVideoInfo();
        if (videoInfo == null) {
            return 0;
        }
        // Past this block only a terminal slot ratio with interaction type 7 or 8 and a
        // non-eligible ad continues; every other combination returns 0.
        int state = adInfo.getSlotRatio();
        if (adInfo != null) {
            final int interType = AdUtils.getInteractionType(adInfo);
            if (isTerminalState(state)) {
                if (interType == 7 || interType == 8) {
                    if (ExtraConfig.isEligible(adInfo)) {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
        // Start time must lie in [0, duration) and the cached size must reach a positive minimum;
        // then it is scaled by 1000, so 2.5 becomes 2500.
        double duration = videoInfo.getStartTime();
        if (duration >= 0 && duration < videoInfo.getDuration()) {
            long eventSenderCompleted = VideoCacheManager.getProxy(
                    eventSender.getContext()).getCachedSize(eventSender);
            int minCacheSize = videoInfo.getMinCacheSize();
            // Early returns leave videoDuration at its previous value; it changes only on the
            // success path.
            if (minCacheSize <= 0 || eventSenderCompleted < minCacheSize) {
                return 0;
            }

            videoDuration = (long) (duration * 1000);
        } else {
            return 0;
        }

        return videoDuration;
    }

    public void sendEventJson(String str) {
        JSONObject json = new JSONObject();
        // A JSONException is ignored, so the error report may go out with an empty object.
        try {
            json.putOpt(StringDecoder.decryptString(new byte[]{}, 127), str);
        } catch (JSONException e) {
            //ignore
        }
        AdEventReporter.getInstance().reportErrorDetails(StringDecoder.decryptString(new byte[]{}, 57), json, null);
    }

    public void restartPlayback() {
        if (eventSender == null) {
            return;
        }

        // Flag 1 is set before the session restarts; reportError then skips its detail array.
        playStats.addFlag(1);

        eventSender.putEventExtra(StringDecoder.decryptString(new byte[]{}, 41), getExtraParams());
        VideoStatsReporter.startVideoSession(adInfo, videoView, eventSender, true);
    }

    /**
     * 设置播放器音量
     */
    public void setPlayerVolume(int volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void reportStatusEvent(int status, int eventCode, String errorMsg, JSONArray detailArr) {
        // Without a context reference no event is built or sent.
        if (contextRef == null) {
            return;
        }

        VideoEventModel.Builder params =
                new VideoEventModel.Builder();
        params.setTotalDuration(getDuration());
        long currentPosition = getCurrentPosition();
        // 使用修正后的位置
        params.setCurrentPosition(currentPosition);  // 原始位置仍然上报
        params.setPlayTime(computeAdjustedPosition(currentPosition));
        params.setErrorCode(status);
        params.setExtraCode(eventCode);
        params.setErrorDetails(detailArr);

        // Flag 256 makes the detail report go out at most once while that flag stays set.
        if (!playStats.hasFlag(256)) {
            playStats.addFlag(256);
            // The hit value is 1 only while no update report has set flag 2.
            int isHit = !playStats.hasFlag(2) ? 1 : 0;
            VideoStatsReporter.reportVideoDetail(
                    getVideoView(), params, errorMsg, isHit, playStats.hasFlag(128));
        }
    }


    public void reportBuffer(IVideoView info, VideoEventModel.Builder params) {
        // Marks that a buffer report was sent; buildStatusJson picks a code from this flag.
        playStats.addFlag(4);
        int isHit = !playStats.hasFlag(2) ? 1 : 0;
        VideoStatsReporter.reportVideoBuffer(videoView, params, isHit);
    }

    public void reportUpdated(IVideoView info, VideoEventModel.Builder params) {

        // Flag 2 turns the hit value to 0 in later buffer and detail reports.
        playStats.addFlag(2);
        VideoStatsReporter.reportVideoUpdate(info, params);
    }

    public void reportStarted(IVideoView info, VideoEventModel.Builder params) {
        // Flag 8 ranks second in buildStatusJson's code choice.
        playStats.addFlag(8);

        VideoStatsReporter.reportVideoStarted(getVideoView(), params);
    }

    private JSONObject buildStatusJson(int flag, String sid) {
        try {
            String code = null;
            // The first set flag in the order 128, 8, 4, 2, 64, 32 picks the code; if none is set
            // the code stays null and null is returned.
            if (playStats.hasFlag(128)) {
                code = StringDecoder.decryptString(new byte[]{}, 164);
            } else if (playStats.hasFlag(8)) {
                code = StringDecoder.decryptString(new byte[]{}, 83);
            } else if (playStats.hasFlag(4)) {
                code = StringDecoder.decryptString(new byte[]{}, 247);
            } else if (playStats.hasFlag(2)) {
                code = Base64Decryptor.decodeString(new byte[]{}, 99);
            } else if (playStats.hasFlag(64)) {
                code = StringDecoder.decryptString(new byte[]{}, 255);
            } else if (playStats.hasFlag(32)) {
                code = StringDecoder.decryptString(new byte[]{}, 168);
            }

            if (!TextUtils.isEmpty(code)) {
                JSONObject obj = new JSONObject();
                obj.putOpt(Base64Decryptor.decodeString(new byte[]{}, 91), sid);
                obj.putOpt(StringDecoder.decryptString(new byte[]{}, 153), code);
                obj.putOpt(Base64Decryptor.decodeString(new byte[]{}, 107), playStats.getFlagTime(flag));
                return obj;
            }
        } catch (Exception ignored) {

        }
        // Also reached when a JSON write throws, since exceptions are swallowed.
        return null;
    }

    @Override
    public IControllerView getControllerView() {
        // The controller view is the same NativeVideoView used for reporting.
        return getVideoView();
    }
}
