// Stand-in for the Pangle SDK's com.bytedance.embedapplog.util.Config (the SDK is not in this build): a set of AppLog
// values made through its builder.
package com.bytedance.embedapplog.util;

public class Config {
    public String firstValue;
    public String[] firstValues;
    public String secondValue;
    public String[] secondValues;
    public String thirdValue;
    public String fourthValue;

    public Config() {
    }
    public static class Builder {
        private final Config config = new Config();

        public Builder() {
        }
        public Builder setFirstValue(String v) {
            config.firstValue = v;
            return this;
        }
        public Builder setFirstValues(String[] v) {
            config.firstValues = v;
            return this;
        }
        public Builder setSecondValue(String v) {
            config.secondValue = v;
            return this;
        }
        public Builder setSecondValues(String[] v) {
            config.secondValues = v;
            return this;
        }
        public Builder setThirdValue(String v) {
            config.thirdValue = v;
            return this;
        }
        public Builder setFourthValue(String v) {
            config.fourthValue = v;
            return this;
        }
        public Config build() {
            return config;
        }
    }
}
