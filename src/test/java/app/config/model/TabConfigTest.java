/*
 * Builds TabConfig.TabEntry objects by deserialising JSON with Gson, so fields are filled the way
 * the remote config fills them, then compares a base entry with copies that differ in one field
 * each.
 */
package app.config.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** TabConfig.TabEntry: two tab entries are the same tab when type and SDK settings match, whatever the promote id. */
public class TabConfigTest {

    private static TabConfig.TabEntry tab(String type, String sdkType, String appId, String code, String promoteId) {
        // The promote id goes under the key "promoteld", spelled as it stands. Values are
        // concatenated without escaping, so the arguments must not contain quotes.
        String json = "{\"type\":\"" + type + "\",\"sdkType\":\"" + sdkType + "\",\"sdkAppid\":\"" + appId
                + "\",\"sdkCode\":\"" + code + "\",\"promoteld\":\"" + promoteId + "\"}";
        return new Gson().fromJson(json, TabConfig.TabEntry.class);
    }

    @Test
    public void equalityIgnoresOnlyThePromoteId() {
        TabConfig.TabEntry base = tab("video", "1", "app", "c1", "p1");
        TabConfig.TabEntry otherPromote = tab("video", "1", "app", "c1", "p2");
        assertEquals(base, otherPromote);
        // Equal entries must share a hash code, or hash-based collections would treat them as
        // different tabs.
        assertEquals(base.hashCode(), otherPromote.hashCode());
        // Each of these four entries differs from base in exactly one field, so each field's part
        // in equals is checked on its own.
        assertNotEquals(base, tab("news", "1", "app", "c1", "p1"));
        assertNotEquals(base, tab("video", "2", "app", "c1", "p1"));
        assertNotEquals(base, tab("video", "1", "app2", "c1", "p1"));
        assertNotEquals(base, tab("video", "1", "app", "c2", "p1"));
    }
}
