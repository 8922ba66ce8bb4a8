/*
 * Holds Baidu native ad responses in a SparseArray keyed by int, alongside whatever
 * AdRequestHelper provides.
 */
package ad.video.bidding;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdHolder extends AdRequestHelper {
	
	public NativeAdHolder(){}

	public SparseArray<NativeResponse> responses = new SparseArray<>();

}
