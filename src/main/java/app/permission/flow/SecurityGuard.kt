package app.permission.flow

import com.velraria.AdDevice

/**
 * Asks the app's device check whether the environment is at risk; pages and tabs that must not show
 * there look here.
 */
object SecurityGuard {

    // The device check answers 0 for an environment at risk
    fun isEnvironmentUnsafe(): Boolean = AdDevice.getEnvironmentRisk() == 0
}
