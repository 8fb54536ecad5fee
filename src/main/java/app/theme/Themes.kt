/*
 * Themes.current returns the AppColors.PALETTE holder, read afresh on each access.
 */
package app.theme

import mh.AppColorsHolder

/**
 * The app's current theme: its colours, resolved for a context (of), their palette and a colour of
 * it (palette().color(key), keys from 1).
 */
object Themes {
    val current: AppColorsHolder
        get() = AppColors.PALETTE
}
