package ad.video.bidding;

public class FeatureFlags {
    public static boolean enabled = false;

}
