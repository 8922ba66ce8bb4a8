package app.config.model;

import com.OO.oO.o.OoO;

public final class AppConfig {

    @com.google.gson.annotations.SerializedName("lotteUrl")
    private final String lotteUrl;

    @com.google.gson.annotations.SerializedName("deepLinkUrl")
    private final String deepLinkUrl;

    @com.google.gson.annotations.SerializedName("openDelay")
    private final String openDelay;

    /**
     * Both URLs start as empty strings, not null.
     */
    public AppConfig() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        // openDelay is kept as a String, not a number, so readers must parse it.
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

}
