/*
 * Supplies view outlines in two ways: kind 0 copies the outline of a Chip's drawable and calls
 * w0_2.s only when the chip has no drawable, while any other kind sets a round rectangle matching
 * the view's width and height, with the button_corner_radius dimension read from the Context.
 */
package app.ui.outline

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.w0_2
import com.google.android.material.chip.Chip
import iq.com.amin.karbala.driver.R
import shapes.OutlineShapes

class OutlineProvider constructor(val kind: Int, val target: Any) :
    ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> (target as Chip).let {
                val chip = it
                chip.chipDrawable?.getOutline(outline) ?: w0_2.s(outline)
            }
            else -> (target as Context).let {
                OutlineShapes.setRoundRect(outline, view.width, view.height, it.resources.getDimension(R.dimen.button_corner_radius))
            }
        }
    }
}
