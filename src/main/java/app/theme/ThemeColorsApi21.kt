/*
 * Default ColorStateList for API 21 and above, built from primary palette keys 4 and 2; because it
 * goes through primaryColors(), primaryOverride replaces both when set.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import app.attrs.addColor
import u3.ColorStatesCompat

class ThemeColorsApi21 : ColorStatesCompat() {
    override fun getColors(ctx: Context): ColorStateList {
        val colorResource = ColorResource(0)
        with(AppColors.PALETTE.instance(ctx)) {
            colorResource.addColor(primaryColors().getColor(4), false)
            colorResource.addColor(primaryColors().getColor(2), null)
        }
        return colorResource.build() as ColorStateList
    }
}
