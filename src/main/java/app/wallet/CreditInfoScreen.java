package app.wallet;

import screens.ScreenView;

/**
 * Screen contract passed to showCreditAmount; it adds the widget that shows the credit info.
 */
public interface CreditInfoScreen extends ScreenView {
    Object getCreditInfo();
}
