// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public InstallActivateReminderConfigItem() { super(null); }
    public static class InstallActivateReminderConfig {
        public int noticeAppearTime;
        public int noticeContinueTime;
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public InstallActivateReminderConfig() {}
    }
}
