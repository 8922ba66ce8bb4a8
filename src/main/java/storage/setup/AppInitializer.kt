package storage.setup

import android.app.Application
import android.content.Context
import app.init.registry.ModuleLifecycle
import app.base.core.init.registry.ModulePriority
import app.base.core.network.AppContextHolder
import app.prefs2.DefaultPreferenceStore
import com.tencent.mmkv.MMKV

class AppInitializer : ModuleLifecycle {
    override fun getPriority(): Int {
        return ModulePriority.DEFAULT.value
    }

    override fun onTerminate(app: Application) {
    }

    override fun onInit(app: Application, context: Context, chaos: Boolean) {
        if (!chaos) return
        // MMKV has to be initialized once before the store opens its instance
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(AppContextHolder.context)
        }
        DefaultPreferenceStore.getInstance().register(KvStoreImpl())
    }

    override fun onCreate(app: Application, dummy: Boolean) {
    }

    override fun onTrimMemory(app: Application, kv: Int) {
    }

    override fun onLowMemory(app: Application) {
    }
}
