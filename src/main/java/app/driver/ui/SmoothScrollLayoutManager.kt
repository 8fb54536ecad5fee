/*
 * Makes a vertical LinearLayoutManager animate both its smooth scroll and its
 * scroll-to-position-with-offset. Each one uses a LinearSmoothScroller2 aimed at the requested
 * position.
 */
package app.driver.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.LinearSmoothScroller2

// Vertical layout manager that scrolls smoothly to the requested position.
internal class SmoothScrollLayoutManager(private val context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller2 = LinearSmoothScroller2(recyclerView.context, this).apply { targetPosition = position }
        startSmoothScroll(smoothScroller2)
    }

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // Uses the context from the constructor rather than the RecyclerView's. The offset is not
        // passed to the scroller, so the resting place comes from LinearSmoothScroller2.
        val smoothScroller2 = LinearSmoothScroller2(context, this).apply { targetPosition = position }
        startSmoothScroll(smoothScroller2)

    }
}
