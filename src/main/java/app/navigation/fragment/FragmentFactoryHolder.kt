package app.navigation.fragment

import androidx.fragment.app.Fragment
import app.config.model.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryHolder {
    /**
     * Shared factory for creating fragments; null until one is set.
     */
    var factory: BiFunction<Int, FragmentConfig, Fragment>? = null

    class FragmentConfig(val spec: AdConfig, val cacheable: Boolean, val preload: Boolean = false) {
        var ready = false
    }
}
