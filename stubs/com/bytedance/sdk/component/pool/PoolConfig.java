// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool.PoolConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.pool;

public class PoolConfig {
    public static com.bytedance.sdk.component.pool.PoolConfig INSTANCE;
    public PoolConfig() {
    }
    public java.lang.Object setAutoStart(boolean a0) {
        return null;
    }
    public java.lang.Object setContext(java.lang.Object a0) {
        return null;
    }
    public void setDebugEnabled(boolean a0) {
    }
    public void setLongInterval(long a0) {
    }
    public void setMaxRatio(int a0) {
    }
    public void setMediumInterval(long a0) {
    }
    public java.lang.Object setMode(int a0) {
        return null;
    }
    public void setMonitorEnabled(boolean a0) {
    }
    public java.lang.Object setNameFormatter(java.lang.Object a0) {
        return null;
    }
    public void setOptimizeEnabled(boolean a0) {
    }
    public void setProxyPort(int a0) {
    }
    public void setRefreshMinutes(long a0) {
    }
    public void setReportEnabled(boolean a0) {
    }
    public void setShortInterval(long a0) {
    }
    public void setStrictMode(boolean a0) {
    }
}
