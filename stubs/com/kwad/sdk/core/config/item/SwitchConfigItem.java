// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.SwitchConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class SwitchConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<org.json.JSONObject> {
    public SwitchConfigItem() { super(null, new org.json.JSONObject()); }
}
