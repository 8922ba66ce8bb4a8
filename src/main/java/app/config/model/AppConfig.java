/*
 * Gson-mapped holder of three config strings, plus a nested ConfigEntry holding two texts, a close
 * text and a list of paths.
 */
package app.config.model;

import com.OO.oO.o.OoO;

public final class AppConfig {

    /**
     * SerializedName fixes the JSON key, so renaming a field does not change which key it reads.
     */
    @com.google.gson.annotations.SerializedName("lotteUrl")
    private final String lotteUrl;

    @com.google.gson.annotations.SerializedName("deepLinkUrl")
    private final String deepLinkUrl;

    @com.google.gson.annotations.SerializedName("openDelay")
    private final String openDelay;

    /**
     * Gson calls this no-arg constructor and then sets the final fields reflectively, so these
     * values remain only for keys missing from the JSON.
     */
    public AppConfig() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        // openDelay defaults to a decoded string rather than to an empty literal like the other
        // two fields.
        this.openDelay = OoO.oOoo0O00(new byte[] { -78 }, 65);
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }

    public final String getOpenDelay() {
        return openDelay;
    }

    /** One high-ad style entry (HighAdConfig "highAdStyle"): its two texts, close text and paths. */
    public static final class ConfigEntry {

        /**
         * These fields have no SerializedName, so the JSON keys must match the field names
         * exactly; with no initializers, each stays null when its key is absent.
         */
        private String k1Text;

        private String l1Text;

        private String closeText;

        private java.util.List<String> paths;

        public final String getK1Text() {
            return k1Text;
        }

        public final String getL1Text() {
            return l1Text;
        }

        public final String getCloseText() {
            return closeText;
        }

        public final java.util.List<String> getPaths() {
            return paths;
        }
    }
}
