/*
 * Builds rounded rectangle drawables for card rows, with the corner radius taken from the size_M
 * dimension.
 */
package app.shapes

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.theme.AppColors
import iq.com.amin.karbala.driver.R

/**
 * The rounded shape of a card row: filled with a colour, or (base) with the theme's technical
 * background.
 */
object Shapes {
    fun solid(context: Context, color: Int): Drawable {
        // Makes a new GradientDrawable on each call, so changing one row's drawable leaves the
        // others as they are.
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.getDimension(R.dimen.size_M)
            setColor(color)
        }
    }

    fun base(context: Context): Drawable {
        // Looks up the palette for this context on each call, then reuses solid with its technical
        // background colour.
        return solid(context, AppColors.PALETTE.instance(context).technicalBackground.color)
    }
}
