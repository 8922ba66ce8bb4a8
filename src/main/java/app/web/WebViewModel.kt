/*
 * A ViewModel whose factory builds it only when WebViewModel or one of its supertypes is
 * requested. Any other requested class gets an IllegalArgumentException.
 */
package app.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.viewmodel.ViewModelBase
import com.strings.codec.runtime.StringDecoder

class WebViewModel: ViewModelBase() {
	class Factory(): ViewModelProvider.Factory {
		override fun <T: ViewModel> create(modelClass: Class<T>): T {
			return if (modelClass.isAssignableFrom(WebViewModel::class.java)) {
				WebViewModel() as T
			} else throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 247))
		}
	}
}
