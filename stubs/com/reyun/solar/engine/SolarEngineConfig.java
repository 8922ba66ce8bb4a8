// Stand-in for com.reyun.solar.engine.SolarEngineConfig of Reyun SolarEngine, which no Maven registry serves.
package com.reyun.solar.engine;

/**
 * Only the attribution listener is read back; the four flags change nothing here, whereas the SDK
 * acts on them.
 */
public class SolarEngineConfig {
    private final boolean logEnabled;
    private final boolean reporting2G;
    private final boolean imeiEnabled;
    private final boolean debugModel;
    private OnAttributionListener attributionListener;

    private SolarEngineConfig(Builder builder) {
        this.logEnabled = builder.logEnabled;
        this.reporting2G = builder.reporting2G;
        this.imeiEnabled = builder.imeiEnabled;
        this.debugModel = builder.debugModel;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        this.attributionListener = listener;
    }

    OnAttributionListener getOnAttributionListener() {
        return attributionListener;
    }

    public static class Builder {
        private boolean logEnabled;
        private boolean reporting2G;
        private boolean imeiEnabled;
        private boolean debugModel;

        public Builder logEnabled() {
            this.logEnabled = true;
            return this;
        }

        public Builder enable2GReporting(boolean enabled) {
            this.reporting2G = enabled;
            return this;
        }

        public Builder isImeiEnabled(boolean enabled) {
            this.imeiEnabled = enabled;
            return this;
        }

        public Builder isDebugModel(boolean debug) {
            this.debugModel = debug;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
