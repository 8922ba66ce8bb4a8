// Stand-in for the Pangle SDK's com.bytedance.vf.s.activitystate.BaseCollector (the SDK is not in this build): only the members its callers use.
package com.bytedance.vf.s.activitystate;

public class BaseCollector {
    protected com.bytedance.core.config.CollectorType type;
    protected android.content.Context context;
    protected ActivityTracker tracker;
    protected ProgressTracker params;
    public BaseCollector() {
    }
    public BaseCollector(com.bytedance.core.config.CollectorType type, android.content.Context context, ActivityTracker tracker, ProgressTracker params) {
        this.type = type;
        this.context = context;
        this.tracker = tracker;
        this.params = params;
    }
    public void appendSdkInfo(java.lang.Object a0) {
    }
    public com.bytedance.crash.report.ExceptionReport collect(com.bytedance.crash.report.ExceptionReport a0) {
        return a0;
    }
}
