package ads.controller.banner

import android.app.Application

/**
 * 应用级别 Context 持有者。
 *
 * 使用前须调用 init 完成初始化。
 */
object AppContextHolder {
    lateinit var context: Application

    fun init(application: Application) {
        context = application
    }
}
