/*
 * Listens for app-download progress from the TT ad SDK and writes debug log lines for paused,
 * failed and finished downloads. Idle, active and installed events are received but do nothing.
 * Each logged message is built from fixed decoded text plus the app and file names, and is tagged
 * with the headline adapter's tag.
 */
package ad.express.loader;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.cynoria.headline.HeadlineAdAdapter;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

public class AppDownloadLogger implements TTAppDownloadListener {
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // A pause logs only fixed text, with no byte counts or names.
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 82));
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // The failure message is the app name behind a decoded prefix, then a second decoded
        // separator and the file name.
        ParamBuilder.appendDecodedString(new byte[]{}, 189, builder, appName);
        AppLog2.logDebug(HeadlineAdAdapter.TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 68)).append(fileName).toString());
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // Same shape as the failure message, but sent through logDebug2 and without byte counts.
        ParamBuilder.appendDecodedName(new byte[]{}, 242, builder, appName);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decryptString(new byte[]{}, 78)).append(fileName).toString());
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
