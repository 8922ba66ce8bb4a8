// Stand-in for the Pangle SDK's com.bytedance.deviceinfo.EventTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.deviceinfo;

public class EventTask {
    public EventTask() {
    }
}
