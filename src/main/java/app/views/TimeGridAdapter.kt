/*
 * Inflates the time-grid cells for the time-select RecyclerView. It sizes each cell so that three
 * rows fill the parent's height, and gives the title and subtitle a condensed font. That font is
 * loaded from assets once and then shared through FontCache.
 */
package app.views

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewHolderFactory
import app.fonts.FontCache
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity
import iq.com.amin.karbala.driver.R

class TimeGridAdapter(private val activity: DriverTimeSelectActivity) :
    ViewHolderFactory {

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.time_grid_item, parent, false)
        // adapt height
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // Three rows share the parent's measured height after three gaps are taken away, and
        // integer division truncates the result. For example, a height of 900 with a spacing of 12
        // gives (900 - 36) / 3 = 288 pixels.
        layoutParams.height = (parent.measuredHeight - (activity.gridSpacing.value) * 3) / 3
        view.layoutParams = layoutParams

        // set fonts
        val context = parent.context
        val typefaceName = "fonts/RobotoCondensed-Light.ttf"
        // The cache is keyed by asset path. If loading fails, the entry stays empty, so the next
        // call tries again.
        var typeface = FontCache.typefaces[typefaceName]
        if (null == typeface) {
            try {
                typeface = Typeface.createFromAsset(context.assets, typefaceName)
                FontCache.typefaces[typefaceName] = typeface
            } catch (e: Exception) {
                // Cannot load custom font, keep using the default one
            }
        }
        if (null != typeface) {
            view.findViewById<TextView>(R.id.grid_item_title).typeface = typeface
            view.findViewById<TextView>(R.id.grid_item_subtitle).typeface = typeface
        }

        return GridItemViewHolder(view)
    }
}
