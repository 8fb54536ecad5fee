/*
 * Platform random whose java.util.Random is fetched from a RandomHolder on each access.
 */
package random

import java.util.Random

internal class ThreadLocalPlatformRandom : PlatformRandom() {
    private val randomHolder = RandomHolder()
    override val random: Random get() = randomHolder.get()
}
