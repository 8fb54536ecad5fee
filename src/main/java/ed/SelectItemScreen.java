package ed;

import ui.ScreenState;

/**
 * Marker type for the item selection screen (SelectItemActivity).
 */
public interface SelectItemScreen extends ScreenState { }
