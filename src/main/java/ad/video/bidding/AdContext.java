/*
 * Holds state shared by one Baidu express-ad load: the loaded responses keyed by request id and
 * the log tag, on top of the request helper.
 */
package ad.video.bidding;

import android.util.SparseArray;

import com.ixdedor.ui.BaiduAdapter;
import com.baidu.mobads.sdk.api.ExpressResponse;

public class AdContext extends AdRequestHelper {
    public  SparseArray<ExpressResponse> responses= new SparseArray<ExpressResponse>();
    public  String tag = BaiduAdapter.TAG;

}
