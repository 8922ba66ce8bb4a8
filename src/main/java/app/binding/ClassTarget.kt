/*
 * Holds a name and an optional class, set through a nested Builder that fills one instance and
 * hands it out from build.
 */
package app.binding

import com.strings.codec.runtime.StringDecoder

class ClassTarget private constructor() {

    var targetClass: Class<*>? = null
    var name: String = StringDecoder.decryptString(byteArrayOf(), 7)

    class Builder {
        // Every build call returns this same instance, so later with-calls also change targets
        // already built.
        private val target = ClassTarget()

        fun build(): ClassTarget {
            return target
        }

        fun withName(name: String): Builder {
            target.name = name
            return this
        }

        fun withTargetClass(cls: Class<*>): Builder {
            target.targetClass = cls
            return this
        }
    }
}
