/*
 * Handles the request's native-close callback by writing one decoded debug message under the
 * adapter's tag, and changes no state.
 */
package ad.video.bidding;

import com.ixdedor.ui.BaiduAdapter;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import ad.control.AdRequest;

public class NativeCloseListener implements AdRequest.NativeCloseCallback{
    @Override
    public void nativeClose() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 128));

    }
}
