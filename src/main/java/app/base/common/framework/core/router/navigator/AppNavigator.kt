package app.base.common.framework.core.router.navigator

/**
 * The app's navigator: the pages it opens read the parameters handed to them through it.
 */
class AppNavigator private constructor() {

    companion object {
        private val navigator by lazy { AppNavigator() }

        @JvmStatic
        fun getInstance(): AppNavigator = navigator
    }
}
