package ad.banner;

/** The GDT app id the splash helper was last asked to start with. */
public final class AppContextHolder {

    private static String appId;

    private AppContextHolder() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
