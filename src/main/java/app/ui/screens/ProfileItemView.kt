/*
 * Exposes a profile row's name widget as a single read-only property.
 */
package app.ui.screens

import widgets.TextView2

/**
 * A row of the driver profile list (its holder): the item's name.
 */
interface ProfileItemView {
    val name: TextView2
}
