// Stand-in for com.baidu.mobads.sdk.api.IOAdEvent of the Baidu Mobads ad SDK, which no Maven registry serves: an event
// that the SDK sends to the app.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
