/*
 * Shows an about screen with a title bar, the app name and the version string; its button closes
 * the activity.
 */
package com.quararo.about.ui

import android.os.Bundle

import app.ui.databinding2.ResultPanelBinding
import app.dialog.BaseBindingActivity
import app.base.viewmodel.BaseViewModel
import app.binding3.AppLauncher

class AboutActivity : BaseBindingActivity<ResultPanelBinding, BaseViewModel>() {

    override fun hasTitleBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = AppLauncher.appName
        binding.subtitleText.text = AppLauncher.getVersionString()
        // The button only finishes the activity; it does not navigate anywhere.
        binding.actionButton.setOnClickListener { finish() }
    }
}
