/*
 * Resolves the app's color resources into palettes and single colors once, when an instance is
 * built from a Context. Process-wide overrides in the companion take precedence over them.
 * primaryColors, secondaryColors and contentOnPrimary check their override on every read, so
 * setting an override changes later reads without rebuilding the instance.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import iq.com.amin.karbala.driver.R
import mh.AppColorsHolder
import p0.ResolvedColor

class AppColors(context: Context) {

    companion object {

        val PALETTE = AppColorsHolder()
        var primaryOverride: ColorPalette? = null
        var secondaryOverride: ColorPalette? = null
        var contentOverride: Int? = null
        var accentOverride: Int? = null

        var initialized = false

        @Volatile var instance: AppColors? = null

    }

    /**
     * Night mode is read once at construction; 32 is Configuration.UI_MODE_NIGHT_YES.
     */
    var isDark: Boolean = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == 32

    val primary = ColorPaletteRes(context, R.color.primary_1, R.color.primary_2, R.color.primary_3, R.color.primary_4, R.color.primary_5)

    val secondary = ColorPaletteRes(context, R.color.secondary_1, R.color.secondary_2, R.color.secondary_3, R.color.secondary_4, R.color.secondary_5)

    /**
     * This is a getter rather than a stored value, so reading contentOnPrimaryResolver, which is
     * declared below, happens after construction.
     */
    val contentOnPrimary: Int
        get() = contentOverride ?: contentOnPrimaryResolver.color

    val contentOnPrimaryResolver = ResolvedColor(context, R.color.content_on_primary)

    val contentOnSecondaryResolver = ResolvedColor(context, R.color.content_on_secondary)

    /**
     * The technical palette has nine entries, keys 1 to 9.
     */
    val technical = ColorPaletteRes(context, R.color.technical_1, R.color.technical_2, R.color.technical_3, R.color.technical_4, R.color.technical_5, R.color.technical_6, R.color.technical_7, R.color.technical_8, R.color.technical_9)

    val technicalBackground = ResolvedColor(context, R.color.technical_background_color)

    val technicalContent = ResolvedColor(context, R.color.technical_content_color)

    val positive = ResolvedColor(context, R.color.accent_positive)

    val negative = ResolvedColor(context, R.color.accent_negative)

    val neutral = ResolvedColor(context, R.color.accent_neutral)

    fun primaryColors(): ColorPalette = primaryOverride ?: primary

    fun palette(): ColorPalette = primaryColors()

    fun secondaryColors(): ColorPalette = secondaryOverride ?: secondary

}
