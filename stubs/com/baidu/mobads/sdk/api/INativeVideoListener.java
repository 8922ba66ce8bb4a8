// Stand-in for com.baidu.mobads.sdk.api.INativeVideoListener of the Baidu Mobads ad SDK, which no Maven registry serves.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
