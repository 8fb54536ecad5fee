/*
 * Each thread gets its own Random, created on that thread's first get.
 */
package random

import java.util.Random

// One java.util.Random per thread.
class RandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
