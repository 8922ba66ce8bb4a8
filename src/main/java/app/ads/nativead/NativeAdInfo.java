package app.ads.nativead;

/**
 * Holds the fields of a native ad.
 */
public class NativeAdInfo {
    public int adType;
    public String adTitle;
    public String adDesc;
    public String adImageUrl;
    public String adIconUrl;
    public String adAction;
    public String adButtonText;
}
