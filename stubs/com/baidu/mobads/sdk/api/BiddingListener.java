// Stand-in for com.baidu.mobads.sdk.api.BiddingListener of the Baidu Mobads ad SDK, which no Maven registry serves:
// told the result of a bidding notice.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String msg, HashMap<String, Object> remoteInfo);
}
