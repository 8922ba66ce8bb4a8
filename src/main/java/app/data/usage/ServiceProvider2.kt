/*
 * Registers an ItemModel implementation through the DRouter @Service annotation so it can be found
 * through that interface. Its id, name and KEY are strings decoded at runtime.
 */
package app.data.usage

import app.crypto.Base64Decryptor
import binding.model.ItemModel
import com.strings.codec.runtime.StringDecoder
import com.didi.drouter.annotation.Service

@Service(function = [ItemModel::class])
class ServiceProvider2 : ItemModel {
    companion object {
        @JvmField
        val KEY = StringDecoder.decryptString(byteArrayOf(), 172)
    }
    override fun getId(): Any {
        return StringDecoder.decryptString(byteArrayOf(), 249)
    }

    override fun getName(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 45)
    }

    fun valueOne(): Any {
        return ""
    }

    fun valueTwo(): Any {
        return ""
    }

    fun valueThree(): Any {
        return ""
    }
}
