/*
 * Builds the state array for StateListBuilder.add from one optional flag: true gives
 * state_enabled, false its negation, null an empty array.
 */
@file:JvmName("StateLists")

package app.attrs

import app.theme.StateListBuilder

/**
 * Adds a colour or drawable for the enabled state: true needs it, false its absence, null either.
 */
fun StateListBuilder.addState(value: Any, enabled: Boolean? = null) {
    add(value, enabled?.let { intArrayOf(if (it) android.R.attr.state_enabled else -android.R.attr.state_enabled) } ?: IntArray(0))
}
