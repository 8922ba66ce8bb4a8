/*
 * Receives the shake view's dismiss event and only writes a decoded debug message under the
 * adapter's tag.
 */
package ad.video.bidding;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.ixdedor.ui.BaiduAdapter;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class ShakeDismissListener implements NativeResponse.AdShakeViewListener {

    @Override
    public void onDismiss() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 26));

    }
}
