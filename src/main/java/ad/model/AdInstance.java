package ad.model;

import ad.control.AdRequest;
import ads.nativead.view.AdData;

/** A loaded ad as the app sees it: the request it was loaded for and the ad's data. */
public class AdInstance {

    private final AdRequest request;
    private final AdData adData;

    public AdInstance(AdRequest request, AdData adData) {
        this.request = request;
        this.adData = adData;
    }

    public AdRequest getRequest() {
        return request;
    }

    public AdData getAdData() {
        return adData;
    }
}
