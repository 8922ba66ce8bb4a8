package app.core.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the view models bound to the app's pages.
 */
open class ViewModelBase : ViewModel()
