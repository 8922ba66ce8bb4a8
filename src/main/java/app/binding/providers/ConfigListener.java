/*
 * Callback for changed string config maps and for changes to the enabled flag.
 */
package app.binding.providers;

import java.util.Map;

/**
 * 监听配置的修改
 */
public interface ConfigListener {
  void onConfigChanged(Map<String, String> config);

  void onEnabledChanged(boolean enable);
}
