/*
 * Relays the playback events of a feed video ad to the media listener on the NativeAd, one call
 * per event. Each event is dropped when no media listener is set. FeedListener installs it only
 * for the video image modes.
 */
package ad.express.loader;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.strings.codec.runtime.StringDecoder;

import ads.nativead.view.NativeAd;

public class VideoListener implements TTFeedAd.VideoAdListener {

    public final NativeAd nativeAd;

    public VideoListener(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        // 视频素材加载完成
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoLoad();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // 视频出错
        if (nativeAd.getMediaListener() != null) {
            // The SDK's extra code is folded into the message after a decoded prefix, while the
            // error code is passed on unchanged.
            nativeAd.getMediaListener().onVideoError(errorCode, StringDecoder.decryptString(new byte[]{}, 238) + extraCode);
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        // 视频开始播放
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        // 视频暂停
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        // 视频继续播放
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdContinuePlay();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // 视频进度回调
        if (nativeAd.getMediaListener() != null) {
            // Positions are passed through untouched, in whatever unit the SDK reports.
            nativeAd.getMediaListener().onProgressUpdate(current, duration);
        }
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        // 完成播放
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdComplete();
        }
    }
}
