/*
 * Marker type for payment screen state that adds nothing to ScreenState.
 */
package app.viewmodel;

import ui.ScreenState;

public interface PaymentScreen extends ScreenState { }
