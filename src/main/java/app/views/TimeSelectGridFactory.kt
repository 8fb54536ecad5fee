/*
 * On each invoke, returns a value chosen by kind. Kind 0 gives the time_grid_spacing dimension in
 * pixels. Any other kind wraps the time-select RecyclerView and a TimeGridAdapter in a
 * ProfileItemsListView, after giving the view a one-column grid and a TimeGridItemDecoration.
 */
package app.views

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listview.ProfileItemsListView
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity
import iq.com.amin.karbala.driver.R

class TimeSelectGridFactory(
    private val activity: DriverTimeSelectActivity,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                activity.resources.getDimensionPixelSize(R.dimen.time_grid_spacing)
            }

            else -> {
                val gridView = activity.findViewById<RecyclerView>(R.id.time_select_grid)
                val gridAdapter = TimeGridAdapter(activity)
                val timeGridView = ProfileItemsListView(gridView, gridAdapter)
                // The layout manager and the decoration are set on the RecyclerView itself after
                // the wrapper is built.
                gridView.layoutManager = GridLayoutManager(activity, 1)
                val timeGridItemDecoration = TimeGridItemDecoration(activity)
                gridView.addItemDecoration(timeGridItemDecoration)
                timeGridView
            }
        }
    }

}
