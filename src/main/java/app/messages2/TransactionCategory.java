/*
 * Pairs each transaction kind with a fixed integer code; each code appears once, and the codes do
 * not follow declaration order.
 */
package app.messages2;

/**
 * TransactionCategory as the messages carry it: each constant with its code on the wire.
 */
public enum TransactionCategory {
    WITHDRAWAL(0),
    TOP_UP(1),
    ORDER_PAYMENT_CASH(2),
    /**
     * For example, ORDER_PAYMENT_WALLET is the fourth constant (ordinal 3) but has code 26, so
     * ordinal() cannot stand in for code.
     */
    ORDER_PAYMENT_WALLET(26),
    ORDER_PAYMENT_CORPORATE_ACCOUNT(29),
    ORDER_PAYMENT_CREDIT_CARD(3),
    ORDER_PAYMENT_COUPON(14),
    ORDER_AUTHORIZATION_WALLET(25),
    ORDER_PAYMENT_THIRD_PARTY(24),
    SUBSCRIPTION_FEE(4),
    EXTRA_DRIVER_LICENSE_FEE(8),
    EXTRA_SERVICE_FEE(9),
    ORDER_FEE(10),
    ORDER_CANCEL_FEE(17),
    COMPANY_CHARGE(5),
    ADMIN_CHARGE(7),
    REFUND(11),
    SUSPENDED(20),
    REACTIVATED(21),
    PAYOUT(16),
    GROWTH_DRIVER_FEE(18),
    WALLET_TRANSACTION_FEE(27),
    CREDIT_CARD_TRANSACTION_FEE(13),
    THIRD_PARTY_TRANSACTION_FEE(23),
    CREDIT_TRANSFER(22),
    MERCHANT_PAYMENT(19),
    CASH_TRANSACTION_FEE(12),
    CONVERSION(28),
    TERMINAL_TRANSACTION_FEE(15);

    public final int code;

    TransactionCategory(int code) {
        this.code = code;
    }
}
