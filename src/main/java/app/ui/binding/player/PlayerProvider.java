/*
 * ARouter provider for player state and controls: refresh, readiness, title, subtitle, owner, an
 * observable LiveData status, name and listener setters, cache clearing, a count, history and
 * tags.
 */
package app.ui.binding.player;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.startup.base.AppInitializer;

public
interface PlayerProvider extends IProvider {

    /**
     * 刷新
     */
    void refresh();

    boolean isReady();

    String getTitle();

    LiveData<Integer> getStatus();

    void setName(String name);

    void setListener(AppInitializer listener);

    void clearCache();

    int getCount();

    List<String> getHistory();

    String getSubtitle();

    String getOwner();

    List<String> getTags();
}
