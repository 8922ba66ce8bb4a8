// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.SdkInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

public class SdkInfo {
    public SdkInfo() {}
    public static class AdStyleInfo {
        public java.lang.String eighthText;
        public java.lang.String fifthText;
        public java.lang.String firstText;
        public java.lang.String fourthText;
        public java.lang.String secondText;
        public java.lang.String seventhText;
        public java.lang.String sixthText;
        public int style;
        public java.lang.String thirdText;
        public java.lang.String title;
        public AdStyleInfo() {}
    }
}
