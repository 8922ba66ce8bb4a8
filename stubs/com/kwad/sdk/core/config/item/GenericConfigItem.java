// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.GenericConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class GenericConfigItem<T> extends com.kwad.sdk.core.config.item.ConfigItem<T> {
    public GenericConfigItem(String key) { super(key); }
    public GenericConfigItem(String key, T defaultValue) { super(key, defaultValue); }
    public T getValue(String name) { return getValue(); }
}
