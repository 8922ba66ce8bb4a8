/*
 * Shows one fragment inside a bound layout styled by LaunchParams built from this activity: title,
 * visibility of the custom view and image, image tint and background colour. On a fresh start the
 * fragment is found by name and added to the layout. If it cannot be found, the screen pops or
 * finishes instead.
 */
package com.plugin

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.crypto.Base64Decryptor
import app.dialog.BaseBindingActivity
import app.base.viewmodel.BaseViewModel
import app.binding.layout.content.LirBinding
import app.module.page.single.launch.FragmentFinder
import app.module.page.single.launch.params.LaunchParams
import app.module.page.single.launch.params.LaunchParamsFactory
import com.cxt.swwfksl.R

class SingleFragmentActivity : BaseBindingActivity<LirBinding, BaseViewModel>() {

    companion object {
        @JvmField
        val KEY_PARAMS: String = Base64Decryptor.decodeString(byteArrayOf(), 15)
    }

    /**
     * The factory runs lazily, on first access inside onCreate after super.onCreate.
     */
    private val presenter: LaunchParams by lazy {
        LaunchParamsFactory.create(this@SingleFragmentActivity)
    }

    /**
     * Pops one entry when any exist and closes the activity otherwise.
     */
    private fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            textView.text = presenter.title

            customView.visibility = if (presenter.isCustomViewVisible) View.VISIBLE else View.GONE

            image.visibility = if (presenter.isImageVisible) View.VISIBLE else View.GONE
            image.imageTintList = ColorStateList.valueOf(presenter.imageTint)
            // The image acts as a back button.
            image.setOnClickListener {
                this@SingleFragmentActivity.onBackPressed()
            }

            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.setBackgroundColor(
                presenter.backgroundColor
            )
        }

        // A non-null savedInstanceState skips this whole chain, because the fragment manager
        // restores added fragments. commit returns a non-null Int, so the ?: branch runs only when
        // FragmentFinder returns null.
        savedInstanceState ?: FragmentFinder.findFragment(this, presenter.fragmentName)?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.hfx, it)
                .commit()
        } ?: popBackStackOrFinish()

    }

}
