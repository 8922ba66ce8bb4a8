// Stand-in for the Pangle SDK's com.bytedance.upload.RuntimeFlags (the SDK is not in this build): the upload switches and
// the report sender. No network here: a send or save answers "not successful", so callers keep their saved copies.
package com.bytedance.upload;

public class RuntimeFlags {
    public static boolean classPresent;

    public RuntimeFlags() {
    }
    public static String encrypt(String a0) {
        return a0;
    }
    public static boolean isCompressed() {
        return false;
    }
    public static boolean isEncrypted() {
        return false;
    }
    public static Result save(Object type, String body, Object key) {
        return new Result(false);
    }
    public static Result send(String key, String body) {
        return new Result(false);
    }

    public static class Result {
        private final boolean success;

        public Result(boolean success) {
            this.success = success;
        }
        public boolean isSuccess() {
            return success;
        }
    }

    public enum NetworkType2 {
        NONE, WIFI, MOBILE, MOBILE_3G, MOBILE_4G
    }
}
