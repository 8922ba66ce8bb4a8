// Stand-in for the Pangle SDK's com.bytedance.bdtracker.EventData (the SDK is not in this build): only the members its callers use.
package com.bytedance.bdtracker;

public class EventData {
    public String appId;
    public String message;
    public EventData() {
    }
}
