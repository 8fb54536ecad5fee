/*
 * Exposes the top-up screen's texts through one accessor.
 */
package jk;

import ik.PaymentTexts;

/**
 * The component the top-up screen is made in: its texts.
 */
public interface PaymentComponent {
    PaymentTexts paymentTexts();
}
