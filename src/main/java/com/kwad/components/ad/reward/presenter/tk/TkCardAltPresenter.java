/*
 * Keeps all of the reward presenter's handlers and visibility rules, changing only the reader
 * scene string and taking the template id from the ad template's alternate card slot.
 */
package com.kwad.components.ad.reward.presenter.tk;

import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.strings.codec.runtime.StringDecoder;

public class TkCardAltPresenter extends TkRewardPresenter {
    @Override
    public String getTKReaderScene() {
        return StringDecoder.decryptString(new byte[]{}, 242);
    }

    @Override
    public String getTkTemplateId() {
        return AdRewardChecker.getAltCardTemplateId(this.adRewardPresenter.mAdTemplate);
    }
}
