/*
 * Both nextBits and nextInt return a full 32-bit value drawn from the Random the subclass
 * supplies.
 */
package random

import java.util.Random

// A RandomBase drawing its bits from a java.util.Random.
abstract class PlatformRandom : RandomBase() {
    abstract val random: Random

    override fun nextBits(): Int = random.nextInt()

    override fun nextInt(): Int = random.nextInt()
}
