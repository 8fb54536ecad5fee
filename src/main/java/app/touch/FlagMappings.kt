/*
 * @JvmField exposes map to Java as a static field; because it is empty, it translates no flag.
 */
package app.touch

/**
 * The flags ExecutorProvider.mapFlags translates, each key a bit mask and its value the bits it
 * becomes. No file names a pair, so it holds none.
 */
object FlagMappings {
    @JvmField
    val map: Map<Int, Int> = emptyMap()
}
