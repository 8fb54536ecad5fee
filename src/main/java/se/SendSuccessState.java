/*
 * Holds the recipient and amount that the send-credit screen shows once a transfer has succeeded,
 * both fixed at construction.
 */
package se;

import app.trip.RecipientInfo;

import messages.Money;

/**
 * What the send-credit screen shows after a transfer went through: to whom and how much.
 */
public final class SendSuccessState {
    public final RecipientInfo recipient;
    public final Money amount;

    public SendSuccessState(RecipientInfo recipient, Money amount) {
        this.recipient = recipient;
        this.amount = amount;
    }
}
