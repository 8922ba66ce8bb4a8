// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.request.model.ThirdPartyUserInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.request.model;

public class ThirdPartyUserInfo {
    public int thirdAge;
    public int thirdGender;
    public java.lang.String thirdInterest;
    public java.lang.String thirdUserId;
    public java.lang.String thirdUserName;
    public ThirdPartyUserInfo() {}
}
