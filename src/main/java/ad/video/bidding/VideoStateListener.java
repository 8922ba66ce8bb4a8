/*
 * Receives playback events from the feed video view: completion, error, pause, rendering start and
 * resume. Each callback only writes its own decoded debug message under the adapter's tag, and
 * none changes ad or request state, so playback errors are never reported as ad failures.
 */
package ad.video.bidding;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.ixdedor.ui.BaiduAdapter;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class VideoStateListener implements INativeVideoListener {

    @Override
    public void onCompletion() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 180));


    }

    @Override
    public void onError() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 181));


    }

    @Override
    public void onPause() {
        AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 240));
    }

    @Override
    public void onRenderingStart() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 150));
    }

    @Override
    public void onResume() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 241));
    }
}
