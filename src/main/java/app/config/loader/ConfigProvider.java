package app.config.loader;

import java.util.Map;

/**
 * Configuration provider interface
 */
public interface ConfigProvider {
    
    /**
     * @return Configuration map
     */
    Map<String, Object> getConfig();
}
