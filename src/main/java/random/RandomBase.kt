/*
 * Abstract random source whose nextInt defaults to nextBits. The companion DefaultRandom forwards
 * both calls to a platform-provided instance. It serializes as a token whose readResolve returns
 * DefaultRandom, so deserialization keeps the singleton.
 */
package random

import java.io.Serializable
import platform.platformImplementations

abstract class RandomBase {

    abstract fun nextBits(): Int

    open fun nextInt(): Int = nextBits()

    companion object DefaultRandom : RandomBase(), Serializable {

        private val platformRandom: RandomBase = platformImplementations.defaultPlatformRandom()

        private fun writeReplace(): Any = SerializedDefault

        override fun nextBits(): Int =
            platformRandom.nextBits()

        override fun nextInt(): Int =
            platformRandom.nextInt()

        private object SerializedDefault : Serializable {
            @Suppress("unused")
            private fun readResolve(): Any = DefaultRandom
        }
    }
}
