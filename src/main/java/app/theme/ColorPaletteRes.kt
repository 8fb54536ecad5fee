/*
 * Palette whose colors come from resource ids resolved through ContextCompat; the ids are kept so
 * reloadColors can resolve them again for another Context.
 */
package app.theme

import android.content.Context

class ColorPaletteRes(ctx: Context, vararg val colorIds: Int) :
        ColorPalette(*colorIds.resolveColors(ctx)) {
    fun reloadColors(ctx: Context) {
        colors = colorIds.resolveColors(ctx)
    }

    companion object {
        private fun IntArray.resolveColors(ctx: Context) : IntArray {
            return map { androidx.core.content.ContextCompat.getColor(ctx, it) }.toIntArray()
        }
    }
}
