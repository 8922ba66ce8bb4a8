package ad.core.api.group;

import ad.control.AdRequest;

/** A message ad group: the ad request whose ad is shown as a message (AdManager2.showMsgAD). */
public class GroupList {

    private final AdRequest request;

    public GroupList(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
