/*
 * Turns three optional state flags into the state array AttrBase.addState expects, then adds the
 * colour with it.
 */
@file:JvmName("ColorStates")

package app.attrs

/**
 * Adds a colour for the enabled, pressed and focused states: true needs the state, false its
 * absence, null either.
 */
fun AttrBase.addColor(color: Int, enabled: Boolean?, pressed: Boolean? = null, focused: Boolean? = null) {
    val states = ArrayList<Int>()
    // A negated attribute means the state must be absent: enabled true with pressed false gives
    // [state_enabled, -state_pressed]; all null gives an empty, match-all array.
    enabled?.let { states.add(if (it) android.R.attr.state_enabled else -android.R.attr.state_enabled) }
    pressed?.let { states.add(if (it) android.R.attr.state_pressed else -android.R.attr.state_pressed) }
    focused?.let { states.add(if (it) android.R.attr.state_focused else -android.R.attr.state_focused) }
    addState(color, states.toIntArray())
}
