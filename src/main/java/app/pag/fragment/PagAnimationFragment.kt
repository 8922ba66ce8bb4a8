package app.pag.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.fragment.AppHolder
import ad.manager.LogSink
import app.databinding.shape.PagBinding
import app.ui.render.options.RenderOptions
import app.page.state.holder.PageState
import com.util.text.codec.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.libpag.PAGFile

class PagAnimationFragment {

    // View binding of the fragment's layout.
    lateinit var binding: PagBinding

    class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProvider(private val owner: () -> Any) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = (owner() as ViewModelStoreOwner).viewModelStore
    }

    class PlayingFlow(private val source: Flow<Any>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(PlayingCollector(collector))
    }

    class PlayingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit((value as RenderOptions).isVisible)
        }
    }

    class StateFlowMapper(private val source: Flow<Any>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(StateCollector(collector))
    }

    class StateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit((value as RenderOptions).isSelected)
        }
    }

    class CallbackListener(private val action: () -> Unit) : LogSink() {
        override fun onAdLoaded(state: PageState) {
            super.onAdLoaded(state)
            action()
        }

        override fun onAdRefreshed(state: PageState) {
            super.onAdRefreshed(state)
            action()
        }
    }

    private suspend fun toggle(visible: Boolean) {
        if (visible) {
            binding.loadingView.play()
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.stop()
            binding.loadingView.visibility = View.INVISIBLE
        }
    }

    private suspend fun runWith(activated: Boolean) {
        if (activated) {
            binding.pagHolder.pagView.apply {
                composition = PAGFile.Load(AppHolder.application.assets, StringDecoder.decryptString(ByteArray(0), 0x67))
                setRepeatCount(0)
                play()
            }
        }
    }
}
