/*
 * Hosts container content beneath a toolbar. onBeforeCreate inflates the binding, makes the system
 * bars transparent and sends toolbar navigation to onBackPressed. getContentViewId then gives the
 * container's id, so it depends on onBeforeCreate having run first. Both setTitle overloads copy
 * the title into the toolbar as well.
 */
package com.open

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.feedback.SystemBarStyler
import app.ui.common.databinding.AdError2
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.container.ContainerActivity
import com.cxt.app.R

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    private lateinit var binding: AdError2

    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_container_title)
        SystemBarStyler.applyTransparentBars(window)
        binding.appBar.toolbar.setNavigationOnClickListener { navigateBack(this, it) }
    }

    /**
     * binding is lateinit, so calling this before onBeforeCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentViewId(): Int = binding.container.id

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Keeps the toolbar text in step with the activity title set through super.
        binding.appBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBar.toolbar.setTitle(titleId)
    }

    private fun navigateBack(activity: ContainerTitleActivity, view: View) {
        activity.onBackPressed()
    }
}
