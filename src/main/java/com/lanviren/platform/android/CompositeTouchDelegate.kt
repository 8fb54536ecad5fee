/*
 * Lets one parent view serve several touch delegates.
 */
package com.lanviren.platform.android

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * A parent's one touch delegate holding several: each event goes to every delegate, from the
 * location it came at.
 */
class CompositeTouchDelegate(view: View) : TouchDelegate(Rect(), view) {
    val delegates: MutableList<TouchDelegate> = ArrayList()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        var handled = false
        for (delegate in delegates) {
            // The location is reset before each call because a delegate may move the event into
            // its own view's coordinates.
            event.setLocation(x, y)
            // The call comes before ||, so an event already handled still reaches every later
            // delegate.
            handled = delegate.onTouchEvent(event) || handled
        }
        return handled
    }
}
