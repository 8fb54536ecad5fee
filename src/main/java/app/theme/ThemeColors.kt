/*
 * Builds ColorStateLists for themed widgets from the shared AppColors instance. The default list
 * comes from a ColorStatesCompat chosen once by SDK level. Each other getter reads the night-mode
 * bits of the given Context and fetches AppColors through AppColors.PALETTE. It then adds color
 * entries to a ColorResource in order and casts the build result to ColorStateList. Nothing is
 * cached, so every call reflects the Context's current configuration and any palette overrides.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import app.attrs.addColor
import iq.com.amin.karbala.driver.R
import u3.ColorStatesCompat

object ThemeColors : ColorStateProvider {

    private val compat: ColorStatesCompat

    init {
        // On API 21 and above the primary-palette implementation is used; below that the base
        // ColorStatesCompat supplies the list.
        if (Build.VERSION.SDK_INT >= 21) {
            compat = ThemeColorsApi21()
        } else {
            compat = ColorStatesCompat()
        }
    }

    override fun resolveColorStateList(ctx: Context): ColorStateList {
        return compat.getColors(ctx)
    }

    fun getPrimaryStateColors(ctx: Context): ColorStateList {
        // 32 is UI_MODE_NIGHT_YES, so isDark is true only in night mode, not when the mode is
        // undefined.
        val isDark = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == 32
        val colorResource = ColorResource(0)
        with(AppColors.PALETTE.instance(ctx)) {
            if (isDark) {
                colorResource.addColor(technical.getColor(4), false)
                colorResource.addColor(technical.getColor(8), null)
            }
            else {
                colorResource.addColor(technical.getColor(5), false)
                // Light mode adds a third entry from the secondary palette, and secondaryColors()
                // honours secondaryOverride.
                colorResource.addColor(secondaryColors().getColor(1), null, true)
                colorResource.addColor(secondaryColors().getColor(2), null)
            }
        }
        return  colorResource.build() as ColorStateList
    }

    fun getDisabledColors(ctx: Context): ColorStateList {
        val colorResource = ColorResource(0)
        with(AppColors.PALETTE.instance(ctx)) {
            // Uses primaryColors(), so a primaryOverride set on AppColors changes this list too;
            // contentOnPrimary likewise prefers contentOverride.
            colorResource.addColor(primaryColors().getColor(2), false)
            colorResource.addColor(contentOnPrimary, null)
        }
        return colorResource.build() as ColorStateList
    }

    fun getErrorColors(ctx: Context): ColorStateList {
        val isDark = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == 32
        val colorResource = ColorResource(0)
        with(AppColors.PALETTE.instance(ctx)) {
            // Both branches put the negative accent under state_error between two technical
            // entries. Dark uses technical keys 5 and 8, which are colors[4] and colors[7]; light
            // uses keys 6 and 1.
            if (isDark) {
                colorResource.addColor(technical.getColor(5), false)
                colorResource.addState(negative.color, intArrayOf(R.attr.state_error))
                colorResource.addColor(technical.getColor(8), null)
            } else {
                colorResource.addColor(technical.getColor(6), false)
                colorResource.addState(negative.color, intArrayOf(R.attr.state_error))
                colorResource.addColor(technical.getColor(1), null)
            }
        }
        return colorResource.build() as ColorStateList
    }

    fun getErrorHintColors(ctx: Context): ColorStateList {
        val isDark = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == 32
        val colorResource = ColorResource(0)
        with(AppColors.PALETTE.instance(ctx)) {
            if (isDark) {
                colorResource.addColor(technical.getColor(5), false)
                // The negative entry is keyed on both state_error and state_top_hint_minimized,
                // and the primary key-2 entry comes before the last technical one.
                colorResource.addState(negative.color, intArrayOf(R.attr.state_error, R.attr.state_top_hint_minimized))
                colorResource.addColor(primaryColors().getColor(2), null, null, true)
                colorResource.addColor(technical.getColor(6), null)
            } else {
                colorResource.addColor(technical.getColor(6), false)
                colorResource.addState(negative.color, intArrayOf(R.attr.state_error, R.attr.state_top_hint_minimized))
                colorResource.addColor(primaryColors().getColor(2), null, null, true)
                colorResource.addColor(technical.getColor(5), null)
            }
        }
        return colorResource.build() as ColorStateList
    }

    fun getNeutralColors(ctx: Context): ColorStateList {
        val isDark = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == 32
        val colorResource = ColorResource(0)
        with(AppColors.PALETTE.instance(ctx)) {
            // Uses the same technical keys as getErrorColors without the error entry, so the
            // neutral and error lists differ only by that entry.
            if (isDark) {
                colorResource.addColor(technical.getColor(5), false)
                colorResource.addColor(technical.getColor(8), null)
            } else {
                colorResource.addColor(technical.getColor(6), false)
                colorResource.addColor(technical.getColor(1), null)
            }
        }
        return colorResource.build() as ColorStateList
    }

}
