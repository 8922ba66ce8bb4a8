/*
 * Builds a table that maps ids to every ItemModel the Router finds, and turns an id into a
 * Fragment by routing to that model's class name. The routing callback writes the fragment into a
 * Ref holder shared with createFragment, which reads the holder once navigate returns.
 */
package app.fragment.registry

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import binding.model.ItemModel
import app.fragment.FragmentHelper
import app.fragment.LogHelper
import app.route.Router
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import kotlin.jvm.internal.Ref

object FragmentRegistry {
    @JvmField
    val fragmentsById: ArrayMap<Any, ItemModel> = ArrayMap()

    init {

        // Runs once, when the object is first used; if two models share an id, the later one
        // replaces the earlier one in the map.
        val itemModels: List<ItemModel> = Router.find(ItemModel::class.java).list()
        for (itemModel in itemModels) {
            val id = itemModel.getId()
            fragmentsById.put(id, itemModel)
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 255),
                Base64Decryptor.decrypt(byteArrayOf(), 89) + id
            )
        }

        StringDecoder.decode(byteArrayOf(), 39)
    }

    fun createFragment(fragmentId: Any): Fragment? {
        val itemModel: ItemModel? = fragmentsById.get(fragmentId)
        val className = itemModel?.getName()

        val resultHolder = Ref.ObjectRef<Any?>()

        try {

            // An unknown id also yields a null name, so both cases log an error and return the
            // holder's unset null.
            if (className.isNullOrEmpty()) {
                LogHelper.logError(
                    Base64Decryptor.decrypt(byteArrayOf(), 36),
                    Base64Decryptor.decrypt(byteArrayOf(), 96) + fragmentId
                )
            } else {

                Router.buildRequest(className)
                    .navigate(
                        FragmentHelper.application,
                        ResultCallback(fragmentId, className, resultHolder)
                    )
            }
            // The result is non-null only if onRoute ran before navigate returned; a non-Fragment
            // value throws ClassCastException, which the catch below turns into null.
            return resultHolder.element as Fragment?
        } catch (e: Exception) {
            LogHelper.logError(
                Base64Decryptor.decrypt(byteArrayOf(), 164),
                StringDecoder.decode(byteArrayOf(), 146) + e.message
            )
            return null
        }
    }
}
