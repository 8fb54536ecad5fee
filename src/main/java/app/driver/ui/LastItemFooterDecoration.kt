/*
 * Item decoration that measures the last row while its offsets are computed, since offsets are
 * asked for before layout, and turns that height into extra bottom space.
 */
package app.driver.ui

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Pads below the last item so that it, plus 39dp, fills the list's height.
class LastItemFooterDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no extra offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // An empty list gives itemCount 0 and lastPos -1, so no position matches.
        val lastPos = state.itemCount - 1
        if (lastPos >= 0 && position == lastPos) {
            // Measures the row at the list's full width with unbounded height, honoring its own
            // layout params, so its natural height is known before the list lays it out.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            view.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, 0, view.layoutParams.width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, view.layoutParams.height)
            )
            // This layout at the origin sets view.height to the measured value, which the next
            // lines read.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39f, view.context.resources.displayMetrics).toInt()
            // Example: list 1000px, row 200px, 39dp at density 2 is 78px, so 722px go below the
            // row. A row taller than the rest leaves the offset unchanged.
            val unusedHeight = parent.height - view.height - dividerHeight

            if (unusedHeight > 0) {
                outRect.bottom += unusedHeight
            }
        }
    }
}
