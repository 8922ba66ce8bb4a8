/*
 * Holds a remote configuration payload for Gson, binding each field to a JSON key through
 * SerializedName; several of those keys are single letters. Beyond its accessors, the class adds
 * one test that checks whether any core section arrived, and one flag that is never read from or
 * written to JSON.
 */
package app.config2;

import java.util.List;
import java.util.Map;

import app.ad.config.model.ConfigBundle;
import app.config.model.AdCodeIds;
import app.config.model.AdConfig;
import app.config.model.AppConfig;
import app.config.model.ItemList;
import app.config.model.MessageModel;
import app.config.model.PakConfig;
import app.config.model.TabConfig;
import com.google.gson.annotations.SerializedName;

/**
 * 远程配置数据类。
 */
public final class RemoteConfig {

    @SerializedName("msgCfg")
    private AdConfig msgConfig;

    /**
     * Boxed so that a payload without this key leaves null rather than 0.
     */
    @SerializedName("trackCtr")
    private Integer trackCtr;

    @SerializedName("params")
    private Map<String, String> params;

    @SerializedName("winMsg")
    private List<MessageModel> winMessages;

    @SerializedName("novCfg")
    private AdCodeIds novConfig;

    @SerializedName("wkControl")
    private PakConfig pakConfig;

    /**
     * The JSON keys, not the field names, decide the mapping: "a" to "d" fill the bundle, app, tab
     * and item list sections. Changing a key string stops existing payloads from filling that
     * field.
     */
    @SerializedName("b")
    private AppConfig appConfig;

    @SerializedName("c")
    private TabConfig tabConfig;

    @SerializedName("a")
    private ConfigBundle configBundle;

    @SerializedName("d")
    private ItemList itemList;

    /**
     * Transient, so Gson neither reads nor writes it; after parsing it starts as false and holds
     * only runtime state.
     */
    private transient boolean flag;

    public final void setMsgConfig(AdConfig v) { msgConfig = v; }
    public final List<MessageModel> getWinMessages() { return winMessages; }
    public final void setConfigBundle(ConfigBundle v) { configBundle = v; }
    public final void setTabConfig(TabConfig v) { tabConfig = v; }
    public final void setNovConfig(AdCodeIds v) { novConfig = v; }
    public final void setWinMessages(List<MessageModel> v) { winMessages = v; }
    public final void setPakConfig(PakConfig v) { pakConfig = v; }
    public final void setTrackCtr(Integer v) { trackCtr = v; }
    public final AdConfig getMsgConfig() { return msgConfig; }
    public final void setFlag(boolean v) { flag = v; }
    public final void setAppConfig(AppConfig v) { appConfig = v; }
    public final void setItemList(ItemList v) { itemList = v; }
    public final PakConfig getPakConfig() { return pakConfig; }
    public final AdCodeIds getNovConfig() { return novConfig; }
    public final AppConfig getAppConfig() { return appConfig; }
    /**
     * Only appConfig, tabConfig, params and configBundle count here. A payload that carries only
     * "d", msgCfg or trackCtr gives false.
     */
    public final boolean hasAnyConfig() { return appConfig != null || tabConfig != null || params != null || configBundle != null; }
    public final Integer getTrackCtr() { return trackCtr; }
    public final Map<String, String> getParams() { return params; }
    public final ItemList getItemList() { return itemList; }
    public final boolean isFlag() { return flag; }
    public final void setParams(Map<String, String> v) { params = v; }
    public final ConfigBundle getConfigBundle() { return configBundle; }
    public final TabConfig getTabConfig() { return tabConfig; }
}
