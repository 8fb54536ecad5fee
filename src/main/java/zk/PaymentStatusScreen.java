package zk;

import ui.ScreenState;

/**
 * Marker type for the payment status screen (DriverPaymentStatusActivity).
 */
public interface PaymentStatusScreen extends ScreenState { }
