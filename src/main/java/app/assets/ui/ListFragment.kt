package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.about.items.AboutItems
import app.assets.viewer.feature.databinding.ItemListBinding
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

/**
 * Simple list-based Fragment for showing titled entries.
 * Uses BaseFragment to handle async loading & RecyclerView.
 */
class ListFragment : BaseFragment() {

    private lateinit var binding: ItemListBinding

    /** Inflates the layout binding and keeps a reference to it. */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ItemListBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    /** Returns the RecyclerView from the binding. */
    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /** Loads items asynchronously from the data source. */
    override suspend fun loadItems(): ArrayList<Item> {
        val items = ArrayList<Item>()

        // Add items from AboutItems
        for ((key, value) in AboutItems.buildItems(requireContext())) {
            items.add(TitledItem(requireContext(), key, value))
        }

        return items
    }

    /** List entry with a title and a label. */
    class TitledItem(
        private val context: Context,
        val title: String,
        val label: String
    ) : BaseItem(title) {
        override suspend fun getLabel(): CharSequence {
            return label
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val title = Base64Decryptor.decodeString(byteArrayOf(), 206)
        binding.setTitle(title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        @JvmField
        val TAG: String = StringDecoder.decryptString(byteArrayOf(), 188)

        /** Creates a new instance with an empty argument bundle. */
        @JvmStatic
        fun newInstance(): ListFragment {
            val fragment = ListFragment()
            // No arguments needed for this fragment
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
