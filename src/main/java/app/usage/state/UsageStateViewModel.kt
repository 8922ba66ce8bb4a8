package app.usage.state

import android.content.Context
import app.core.ui.viewmodel.ViewModelBase
import app.data.usage.DataUsageReader
import app.data.usage.TrafficStats2 as TrafficStats

class UsageStateViewModel : ViewModelBase() {

    // Set once the usage stats have been read, so the fragment does not read them again on resume.
    private var usageGranted = false

    fun setUsageGranted(granted: Boolean) {
        usageGranted = granted
    }

    fun hasUsageAccess(context: Context): Boolean = DataUsageReader.hasUsageAccess(context)

    fun requestUsageAccess(context: Context): TrafficStats {
        usageGranted = true
        return DataUsageReader.readDailyUsage(context)
    }

    fun getUsageGranted(): Boolean {
        return usageGranted
    }
}
