package app.binding.mapper7.viewmodel

import app.core.ui.viewmodel.ViewModelBase

/**
 * View model of the result pages (scan result, channel) that hold no state of their own.
 */
class BatteryViewModel : ViewModelBase()
