// Stand-in for com.baidu.mobads.sdk.api.IOAdEventListener of the Baidu Mobads ad SDK, which no Maven registry serves.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
