/*
 * Turns five optional state flags into the signed attribute array that a state list expects, then
 * adds the drawable to the builder under that array.
 */
package app.drawables

import android.graphics.drawable.Drawable
import app.theme.StateListBuilder

/**
 * Adds a drawable to a state list for the states given: true needs the state, false its absence,
 * null either. leftOut is the mask of the states the caller left out (each of them null).
 */
object DrawableStates {
    fun addState(states: StateListBuilder, drawable: Drawable, enabled: Boolean?, pressed: Boolean?, selected: Boolean?,
                 activated: Boolean?, error: Boolean?, leftOut: Int) {
        // The order of these pairs sets the order of the array; the last pair uses the app's own
        // error state attribute.
        val flags = listOf(enabled to android.R.attr.state_enabled, pressed to android.R.attr.state_pressed,
            selected to android.R.attr.state_selected, activated to android.R.attr.state_activated,
            error to iq.com.amin.karbala.driver.R.attr.state_error)
        // A required state goes in as its attribute id, an excluded one as the negated id, and a
        // null flag is dropped; e.g. enabled=true, pressed=false and the rest null give
        // [state_enabled, -state_pressed].
        val state = flags.filter { it.first != null }.map { if (it.first == true) it.second else -it.second }
        states.add(drawable, state.toIntArray())
    }
}
