/*
 * Maps a tab-provider interface onto wallpaper state. Tab lists go into a key-value cache keyed by
 * each pair's number, range and selection calls go to the WallpaperRenderer singleton, and hasTabs
 * reads the wallpaper-enabled LiveData. init must run before either setter, because both
 * dereference the stored context. A single ConfigListener, set through addTabListener, receives
 * what setActive and updateWidgetData push.
 */
package app.widget.bridge

import android.content.Context
import app.binding.providers.ConfigListener
import app.binding.providers.TabProvider
import app.wallpaper.state.WallpaperController
import app.touch.WallpaperRenderer
import wallpaper.popup.image.CacheKeys
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/wpp/srv")
class WidgetBridge : TabProvider {
    /**
     * Only one listener is held; each addTabListener call replaces it, and passing null stops
     * later notifications.
     */
    private var listener: ConfigListener? = null
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    fun setActive(active: Boolean) {
        listener?.onEnabledChanged(active)
    }

    override fun hasTabs(): Boolean {
        // A LiveData that has not been set yet holds null, which counts as false here.
        return WallpaperController.wallpaperEnabledLiveData.value == true
    }

    override fun setTabItems(list: List<Pair<Int, String>>) {
        // Each pair's Int becomes the cache key as text, so (3, "a") stores "a" under "3"; a
        // repeated key is overwritten by the later pair.
        list.forEach { (key, value) ->
            CacheKeys.instance.putCacheValue(
                context!!, CacheKeys.CacheKey.ITEM, value, key.toString()
            )
        }
    }

    override fun setTabRange(list: List<Pair<Int, String>>, start: Int, end: Int) {
        list.forEach { (key, value) ->
            CacheKeys.instance.putCacheValue(
                context!!, CacheKeys.CacheKey.RANGE, value, key.toString()
            )
        }
        // The range entries are cached before start and end are handed to the renderer.
        WallpaperRenderer.instance.setTag(start)
        WallpaperRenderer.instance.logInfo(end)
    }

    override fun refreshTabs() {
        WallpaperRenderer.instance.refresh()
    }

    override fun addTabListener(listener: ConfigListener?) {
        this.listener = listener
    }

    override fun selectTab(tab: String) {
        WallpaperRenderer.instance.selectTab(tab)
    }

    fun updateWidgetData(data: Map<String, String>) {
        listener?.onConfigChanged(data)
    }
}
