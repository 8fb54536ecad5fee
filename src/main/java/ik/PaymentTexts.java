/*
 * Supplies every user-facing string of the top-up screen. Methods that take a String receive text
 * the caller has already formatted and return the finished line.
 */
package ik;

/**
 * The top-up screen's texts: the payment account and method, the amount's hint, limits, errors and
 * fee (each given the formatted money), and the continue button.
 */
public interface PaymentTexts {
    String noCardLabel();
    String cardLabel();
    String methodLabel(String name);
    String amountHint(String currency);
    String amountRange(String money);
    String amountTooLow(String money);
    String amountTooHigh(String money);
    String feeText(String money);
    String payLabel();
    String continueLabel();
}
