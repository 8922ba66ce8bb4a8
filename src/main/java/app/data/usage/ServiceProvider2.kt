package app.data.usage

import app.crypto.Base64Decryptor
import binding.model.ItemModel
import com.strings.codec.runtime.StringDecoder
import com.didi.drouter.annotation.Service

@Service(function = ItemModel::class)
class ServiceProvider2 : ItemModel {
    companion object {
        @JvmField
        val KEY = StringDecoder.decryptString(byteArrayOf(), 172)
    }
    override val id: Any
        get() = StringDecoder.decryptString(byteArrayOf(), 249)

    override fun title(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 45)
    }

    override fun valueOne(): Any {
        return ""
    }

    override fun valueTwo(): Any {
        return ""
    }

    override fun valueThree(): Any {
        return ""
    }
}
