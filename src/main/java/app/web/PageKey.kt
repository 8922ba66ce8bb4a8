package app.web

import app.crypto.Base64Decryptor

class PageKey(
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PageKey) return false
		
		// the compared values are always null
		return null == null
	}
	
	override fun hashCode(): Int {
		// the hashed value is always null
		throw NullPointerException()
	}
	
	override fun toString(): String {
		return Base64Decryptor.decodeString(byteArrayOf(), 11) + (null as String?) + ")"
	}
}
