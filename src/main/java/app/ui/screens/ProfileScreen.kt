package app.ui.screens

import ui.ScreenState

/**
 * Marker type for the driver profile screen (DriverProfileActivity).
 */
interface ProfileScreen : ScreenState
