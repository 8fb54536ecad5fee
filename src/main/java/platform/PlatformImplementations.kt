/*
 * defaultPlatformRandom is open, so a subclass can supply another RandomBase. By default each call
 * makes a new ThreadLocalPlatformRandom, and one shared instance is exposed to Java as a plain
 * field.
 */
package platform

import random.RandomBase
import random.ThreadLocalPlatformRandom

// The platform's implementations that RandomBase's default instance takes its random from.
open class PlatformImplementations {
    open fun defaultPlatformRandom(): RandomBase = ThreadLocalPlatformRandom()
}

@JvmField
val platformImplementations: PlatformImplementations = PlatformImplementations()
