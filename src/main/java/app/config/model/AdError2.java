/*
 * Abstract AdConfigBase whose loadConfig walks getKeyList and stores one of two decoded strings in
 * the value map for each key. A key receives the first string when the subclass's getExcludedKeys
 * contains it and the second string otherwise.
 */
package app.config.model;

import com.OO.oO.o.OoO;

import java.util.List;

public abstract class AdError2 extends AdConfigBase {

    @Override
    public void loadConfig() {
        List<String> excludedKeys = getExcludedKeys();
        for (String key : getKeyList()) {
            String value;
            if (excludedKeys.contains(key)) {
                value = OoO.oOoo0O00(new byte[] { 48 }, 240);
            } else {
                value = app.crypto.oOoo0O00.oOoo0O00(
                        new byte[] { 86, 119, 61, 61, 10 }, 11);
            }
            getValueMap().put(key, value);
        }
    }

    /**
     * Consulted once per loadConfig, before the loop, so it must not return null.
     */
    public abstract List<String> getExcludedKeys();
}
