/*
 * Message subtype that passes its action and payload up to Message and also keeps the payload in
 * its own final field.
 */
package app.payment;

import presentation.Message;

/**
 * What the top-up amount screen sends its presenter (app.chat2.AmountPresenter): a PaymentAction
 * and its payload (the amount typed, a Double; the card digits, a String).
 */
public final class PaymentMessage extends Message {
    public final Object payload;

    public PaymentMessage(PaymentAction type, Object payload) {
        super(type, payload);
        this.payload = payload;
    }
}
