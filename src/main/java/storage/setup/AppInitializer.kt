/*
 * Registers as a module lifecycle service at default priority. When the attach-with-context
 * callback arrives with chaos set, it makes sure MMKV is initialized and then installs KvStoreImpl
 * as the backing store of the default preference store. The other callbacks do nothing.
 */
package storage.setup

import android.app.Application
import android.content.Context
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.init.registry.ModulePriority
import app.network.AppContextHolder
import app.prefs2.DefaultPreferenceStore
import com.tencent.mmkv.MMKV

@Service(function = [ModuleLifecycle::class])
class AppInitializer : ModuleLifecycle {
    override fun getPriority(): Int {
        return ModulePriority.DEFAULT.value
    }

    override fun onAppAttached(app: Application) {
    }

    override fun onAppAttachedWithContext(app: Application, context: Context, chaos: Boolean) {
        // When chaos is false the callback returns before any MMKV setup or store installation.
        if (!chaos) return
        // MMKV has to be initialized once before the store opens its instance
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(AppContextHolder.context)
        }
        DefaultPreferenceStore.getInstance().setValue(KvStoreImpl())
    }

    override fun onAppCreatedWithFlag(app: Application, dummy: Boolean) {
    }

    override fun onAppLowMemory(app: Application, kv: Int) {
    }

    override fun onAppCreated(app: Application) {
    }
}
