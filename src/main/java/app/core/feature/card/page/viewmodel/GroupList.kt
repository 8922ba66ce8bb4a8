package app.core.feature.card.page.viewmodel

import app.core.ui.viewmodel.ViewModelBase

/**
 * View model of the three-pane card page ([app.binding.mapper8.ThreePaneFragment]), which holds no state of its own.
 */
class GroupList : ViewModelBase()
