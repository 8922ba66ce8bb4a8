/*
 * Shows a web page as two ARouter-built fragments in a top and a bottom container. onCreate reads
 * RouteParams from ParamRegistry under a decoded key and closes the page if none are present.
 * Otherwise it lets the params fill in this activity, stores them again under a second key, and
 * then places both fragments. Activity results are forwarded to a lazily created WebViewModel.
 */
package com.welvilio.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.startup.base.BaseViewFragment
import app.startup.base.CoreActivity
import app.core.startup.page.common.params.ParamRegistry
import app.crypto.Base64Decryptor
import app.route.nav.Router.RouteParams
import app.route.nav.WebViewModel
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.app.R
import com.strings.codec.runtime.StringDecoder

@Route(path = "/pipe/page/web")
class WebPageActivity : CoreActivity() {

    @JvmField
    var showBackButton = false
    private val topFragmentId = R.id.top_fragment_container
    private val bottomFragmentId = R.id.bottom_fragment_container

    @JvmField
    var pageUrl: String = ""

    @JvmField
    var pageTitle: String = ""

    @JvmField
    var pageData: String = ""

    @JvmField
    var pageName: String = StringDecoder.decryptString(byteArrayOf(), 175)

    /**
     * Created on first access and scoped to this activity. NewInstanceFactory needs WebViewModel
     * to have a no-argument constructor.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WebViewModel::class.java]
    }

    private fun showFragment(fragment: BaseViewFragment, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container, so a second call swaps fragments
        // instead of stacking them. The transaction is not added to the back stack.
        transaction.replace(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun initViews() {
        setContentView(R.layout.activity_web_page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed on, so checking requestCode is left to the view model.
        viewModel.onFileChooserResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 取出路由参数，缺失时直接关闭页面
        val registry = ParamRegistry
        registry.nox()
        val key = Base64Decryptor.decodeString(byteArrayOf(), 15)
        // The safe cast gives null both when the key is absent and when the entry is another type.
        // Either case closes the page.
        val params = registry.nox()[key] as? RouteParams
        if (params == null) {
            finish()
            // Returning here stops fragment creation on a finishing activity.
            return
        }
        params.fillRequest(this)
        registry.nox()[StringDecoder.decryptString(byteArrayOf(), 20)] = params

        // The cast throws if navigation() returns null or an object that is not a
        // BaseViewFragment.
        val topFragment = ArouterRouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 209)).navigation() as BaseViewFragment

        val bottomFragment = ArouterRouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 139)).navigation() as BaseViewFragment

        showFragment(topFragment, topFragmentId)
        showFragment(bottomFragment, bottomFragmentId)
    }
}
