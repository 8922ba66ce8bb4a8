/*
 * Answers whether fine location is granted and whether the location service is on, and opens the
 * system settings to switch it on, all through the shared app context.
 */
package app.location.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.network.AppContextHolder

/** Location permission and location-service state the Wi-Fi list depends on. */
object LocationSettingsHelper {

    @JvmStatic
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            AppContextHolder.context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /** Whether the location service is switched on. */
    @JvmStatic
    fun fallbackText(): Boolean {
        // With no LocationManager available the service counts as off.
        val lm = ContextCompat.getSystemService(AppContextHolder.context, LocationManager::class.java)
            ?: return false
        return LocationManagerCompat.isLocationEnabled(lm)
    }

    /** Opens the system location settings. */
    @JvmStatic
    fun requestLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The shared context need not be an activity, and starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContextHolder.context.startActivity(intent)
    }
}
