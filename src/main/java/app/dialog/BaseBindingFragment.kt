/*
 * Builds a fragment whose data binding and view model are created by reflection from its two
 * generic type arguments, then tracks visibility so subclasses get one first-visible callback per
 * view. onCreateView creates the binding, and onViewCreated fetches the view model and ties its
 * uiState to a loading tip. onActivityCreated defers setting the binding's lifecycle owner to the
 * next frame. The flags resumed, userVisible and visibilityHintSet are shared by onResume,
 * setUserVisibleHint and onHiddenChanged through tryLoadData, and onDestroyView clears them.
 * lazyLoad applies status bar settings through a holder keyed by a per-instance tag.
 */
package app.dialog

import app.base.viewmodel.BaseViewModel
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.crypto.Base64Decryptor
import app.common.text.format.builder.StringBuilderHelper
import app.system.bar.TagFragmentHolder
import app.system.bar.TagRetriever
import app.ui.lazy.LazyLoadFragment
import app.tip.ui.AnimatedTipView
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.Objects

/**
 * 通过泛型参数反射创建 [T] 绑定和 [M] 视图模型的 Fragment 基类。
 */
abstract class BaseBindingFragment<T : ViewDataBinding, M : BaseViewModel> : LazyLoadFragment() {
    /**
     * Assigned only in onCreateView through initBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    lateinit var viewModel: M
    private var dataLoaded = false  // 决定数据是否加载，false则加载，true则不加载（避免重复刷新的关键）
    private var resumed = false
    /**
     * Once a visibility hint has arrived, onResume stops deriving userVisible from isHidden and
     * keeps the hinted value.
     */
    private var visibilityHintSet = false

    /**
     * Holds views from the current hierarchy only; onDestroyView clears it so views from a
     * destroyed layout are never returned.
     */
    val viewCache = mutableMapOf<Int, View>()
    private var userVisible = false
    /**
     * Created on the first showLoading call and reused after that; hide, restart and dismiss do
     * nothing while it is still null.
     */
    private var weakTipView: AnimatedTipView? = null


    /**
     * 初始化Binding
     */
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Only the immediate generic superclass is read, so the concrete fragment must extend this
        // class directly with concrete type arguments.
        val superClass = javaClass.genericSuperclass
            ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 205))
        val generic = superClass as ParameterizedType
        try {
            //ViewDataBinding的初始化
            val cls = generic.actualTypeArguments[0]
                ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 238))
            // The method is looked up on the binding class with the parameters (LayoutInflater,
            // ViewGroup, boolean) and invoked as a static method with a null receiver.
            val method = (cls as Class<*>).getDeclaredMethod(
                StringDecoder.decryptString(byteArrayOf(), 109),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // Passing false keeps the inflated root unattached, and the fragment manager attaches
            // the returned view itself.
            binding = method.invoke(
                null,
                inflater,
                container,
                false
            )?.let { it as T } ?: throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 208))
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after one of the three caught reflection exceptions, so the fragment ends
        // up with no view.
        return null
    }

    /**
     * 按 id 查找视图并缓存结果
     */
    open fun findViewCached(viewId: Int): View? {
        // A hit returns at once; on a miss the view is searched in the root. A null root or an id
        // that is not found returns null and caches nothing, so a later call searches again.
        return viewCache[viewId] ?: run {
            val root = view ?: return null
            val found = root.findViewById<View?>(viewId) ?: return null
            viewCache[viewId] = found

            found
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun onBindingReady() {

    }

    private fun scheduleBind() {
        // Assigning the owner and calling onBindingReady run on the next frame callback, not
        // during onActivityCreated.
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    open fun onFinishInit() {}

    open fun onFirstVisible(){

    }

    open fun onErrorMessage(message: String){

    }

    open fun allowsDataReload(): Boolean = false

    private fun observeUiState() {
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so
        // callbacks never reach a stale view.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ErrorState -> {
                    hideLoading()
                    state.message?.let { message -> onErrorMessage(message) }
                }
                LoadingState -> restartLoading()
                ReadyState -> hideLoading()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initBinding(inflater, container)
    }

    override fun onResume() {
        super.onResume()

        binding.executePendingBindings()
        resumed = true
        // For example, with no hint and a fragment that is not hidden, userVisible becomes true,
        // and tryLoadData fires because resumed is already true.
        if (!visibilityHintSet) {
            userVisible = !isHidden
        }
        tryLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        visibilityHintSet = true
        tryLoadData()
    }

    override fun isLazyLoadEnabled(): Boolean = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        tryLoadData()
    }

    // 可见且已 resume 时只在首次触发 onFirstVisible
    private fun tryLoadData() {
        // onFirstVisible runs only when all three conditions hold. dataLoaded then blocks repeats
        // until onDestroyView resets it. A hint of false before resume keeps it off, and a later
        // hint of true fires it.
        if (!dataLoaded && userVisible && resumed) {
            onFirstVisible()
            dataLoaded = true
        }
    }

    // 视图销毁时【必须重置所有状态】，下次刷新重新加载
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released before the flags are reset, so a recreated view starts from a
        // fresh binding and fresh state.
        binding.unbind()
        binding.lifecycleOwner = null

        dataLoaded = false // 重置状态，允许刷新时重新加载数据
        userVisible = false
        visibilityHintSet = false
        resumed = false
        clearViewCache()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        scheduleBind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val superClass = javaClass.genericSuperclass
                ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 201))
            val vmType = (superClass as ParameterizedType).actualTypeArguments[1]
                ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 236))
            @Suppress("UNCHECKED_CAST")
            val modelClass = vmType as Class<M>
            // ViewModelProvider(this) scopes the model to the fragment, so the same instance is
            // returned when the view is recreated.
            viewModel = ViewModelProvider(this).get(modelClass)
            observeUiState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading(message: String = Base64Decryptor.decodeString(byteArrayOf(), 177)) {
        if (weakTipView == null) {
            weakTipView = requireActivity().let { activity ->
                AnimatedTipView(activity)
            }
        }

        weakTipView!!.showMessage(message)
    }

    fun hideLoading() {
        weakTipView?.suppressed = false
        dismissLoading()
    }

    /**
     * Suppression is cleared so the message can be shown, then set again after showLoading
     * returns.
     */
    fun restartLoading(message: String = Base64Decryptor.decodeString(byteArrayOf(), 206)) {
        weakTipView?.suppressed = false
        showLoading(message)
        weakTipView?.suppressed = true
    }

    open fun shouldDimBackground(): Boolean = false

    fun dismissLoading() {
        weakTipView?.hide()
    }

    override fun lazyLoad() {
        val lifecycleActivity = TagRetriever.Holder.INSTANCE
        Objects.requireNonNull(lifecycleActivity)
        Objects.requireNonNull(activity, "fragment.getActivity() is null")
        val fragment: Any = this
        if (fragment is DialogFragment) {
            Objects.requireNonNull(fragment.dialog, "fragment.getDialog() is null")
        }
        // The tag joins the holder prefix, the class name and the identity hash, so each instance
        // gets its own holder.
        val tag = StringBuilderHelper.newBuilder(
            StringBuilderHelper.newBuilder(lifecycleActivity.prefix).append(javaClass.name).toString()
        ).append(System.identityHashCode(this)).append(".tag.notOnly.").toString()
        val holder = lifecycleActivity.getHolder(childFragmentManager, tag)
        // An existing holder for this tag is reused, and a new TagFragmentHolder is created only
        // on the first call.
        if (holder.listenerHolder == null) {
            holder.listenerHolder = TagFragmentHolder(this)
        }
        val config = holder.listenerHolder.statusBarConfig
        config.setDarkFont(shouldDimBackground(), 0.2f)
        val app = config.appContext
        // The level is read before enabled is set and then written back unchanged.
        val level = app.level
        app.enabled = true
        app.level = level
        config.ready = true
        config.apply()
    }
}
