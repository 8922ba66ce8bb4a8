/*
 * Forwards app-download events from a feed ad to the download listener on the NativeAd, turning
 * progress into a percentage. Idle and pause events are dropped. Every other event is skipped when
 * no download listener is set.
 */
package ad.express.loader;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.nativead.view.NativeAd;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class DownloadListener2 implements TTAppDownloadListener {

    public final NativeAd nativeAd;

    public DownloadListener2(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // downloading
        if (nativeAd.getDownloadListener() != null && totalBytes != 0) {
            // Progress is an integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25. The
            // multiply comes before the divide so small fractions do not truncate to 0, and a
            // totalBytes of 0 is guarded above.
            nativeAd.getDownloadListener().onDownloadProgress((int) (currBytes * 100 / totalBytes));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // failed
        if (nativeAd.getDownloadListener() != null) {
            // The failure code is always 0; the message joins the file name, a decoded separator
            // and the app name.
            nativeAd.getDownloadListener().onDownloadFailed(0, StringBuilderHelper.newBuilder(fileName).append(Base64Decryptor.decodeString(new byte[]{}, 128)).append(appName).toString());
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // 下载完成
        if (nativeAd.getDownloadListener() != null) {
            nativeAd.getDownloadListener().onDownloadFinished();
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // 安装完成
        if (nativeAd.getDownloadListener() != null) {
            nativeAd.getDownloadListener().onInstalled();
        }
    }
}
