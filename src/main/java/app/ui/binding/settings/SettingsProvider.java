/*
 * ARouter provider handing out activity, player and service classes and a feature binding, and
 * setting volume, debug and auto-play.
 */
package app.ui.binding.settings;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.ui.binding.feature.FeatureBinding;

public interface SettingsProvider extends IProvider {

    Class<?> getActivityClass();

    FeatureBinding getFeatureBinding();

    Class<?> getPlayerClass();

    void setVolume(int volume);

    boolean isShuffleEnabled();

    Class<?> getServiceClass();

    void setDebug(boolean enabled);

    void setAutoPlay(boolean enabled);
}
