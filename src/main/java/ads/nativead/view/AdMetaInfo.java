/*
 * Plain holder for an ad's landing URL, deep link, image URL, enabled flag and sequence number,
 * with getters and setters; the second constructor copies these five values from the meta info of
 * an AdRequest.
 */
package ads.nativead.view;

import ad.control.AdRequest;

public class AdMetaInfo {

    public AdMetaInfo() {
    }

    public AdMetaInfo(AdRequest adRequest) {
        // A null adRequest throws NullPointerException here; only a null meta info is tolerated.
        AdMetaInfo adMetaInfo = adRequest.getMetaInfo();
        // With no meta info, every field keeps its default: null strings, enabled false and
        // sequence 0.
        if (adMetaInfo != null) {
            setLandingUrl(adMetaInfo.getLandingUrl());
            setDeepLink(adMetaInfo.getDeepLink());
            setImageUrl(adMetaInfo.getImageUrl());
            setEnabled(adMetaInfo.isEnabled());
            setSequence(adMetaInfo.getSequence());
        }
    }

    private String deepLink;
    private String imageUrl;
    private String landingUrl;
    private int sequence;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    public void setLandingUrl(String url) {
        landingUrl = url;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setDeepLink(String url) {
        deepLink = url;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
