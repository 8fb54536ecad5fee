/*
 * Wallet screen sections; WalletPresenter.handleAction switches on their declaration order.
 */
package app.wallet;

public enum WalletSection
{
    PAYMENT_METHODS,
    PAYOUT,
    PAYOUT_STRIPE,
    TRANSACTION_HISTORY,
    SEND_CREDIT;

    WalletSection() {
    }
}
