/*
 * Opens the multi-process MMKV instance; MmkvStorage passes this object to lazy, so it runs on
 * first access.
 */
package app.binding.storage.api

import com.strings.codec.runtime.StringDecoder
import com.tencent.mmkv.MMKV

object MmkvFactory : () -> MMKV {
    override fun invoke(): MMKV {
        // 多进程模式，如需单进程用 MMKV.SINGLE_PROCESS_MODE。
        return MMKV.mmkvWithID(StringDecoder.decodeString(byteArrayOf(), 105), MMKV.MULTI_PROCESS_MODE)
    }

}
