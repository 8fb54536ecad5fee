package app.wallet;

import screens.ScreenView;

/**
 * Screen contract passed to showCreditAmount; it adds no members.
 */
public interface CreditInfoScreen extends ScreenView {
}
