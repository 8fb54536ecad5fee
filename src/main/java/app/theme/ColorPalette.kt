/*
 * Holds a color array read by a 1-based key, so key 1 is colors[0].
 */
package app.theme

open class ColorPalette(vararg colors: Int) {

    var colors: IntArray = colors

    fun getColor(key: Int): Int {
        return colors[key - 1]
    }

    fun color(key: Int): Int = getColor(key)
}
