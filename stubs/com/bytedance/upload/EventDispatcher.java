// Stand-in for the Pangle SDK's com.bytedance.upload.EventDispatcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.upload;

public class EventDispatcher {
    public EventDispatcher() {
    }
    public static void dispatch(android.content.Context a0) {
    }
}
