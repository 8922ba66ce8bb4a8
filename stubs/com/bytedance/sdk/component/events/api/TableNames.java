// Stand-in for the Pangle SDK's table-name set of a log channel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.api;

public class TableNames {
    public java.lang.String eventTable() {
        return "event_cache";
    }
    public java.lang.String typedEventTable() {
        return "typed_event_cache";
    }
    public java.lang.String sessionEventTable() {
        return "session_event_cache";
    }
    public java.lang.String logEventTable() {
        return "log_event_cache";
    }
}
