/*
 * Mutable holder of a list of AdRequestInfo items and a label, each field tagged with an
 * AdDispatcher key.
 */
package app.config.model;

import java.util.List;

public final class ItemList {

    @AdDispatcher("q1")
    private List<AdRequestInfo> items;

    /**
     * The label starts as an empty string, so getLabel returns non-null until setLabel is passed
     * null.
     */
    @AdDispatcher("r1")
    private String label = "";

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setItems(List<AdRequestInfo> items) {
        this.items = items;
    }

    /**
     * Returns false both for a null list and for an empty one, so callers need only this check
     * before iterating.
     */
    public final boolean hasItems() {
        List<AdRequestInfo> list = items;
        return !(list == null || list.isEmpty());
    }

    public final List<AdRequestInfo> getItems() {
        return items;
    }

    public final String getLabel() {
        return label;
    }
}
