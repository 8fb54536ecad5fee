/*
 * Reacts to Optional values emitted into an RxJava consumer by choosing, through kind, one of four
 * updates on the PaymentViewModel held by owner. Kinds 0 and 2 clear a field's error and store a
 * formatted copy of the emitted text. Kind 1 matches the text against card patterns, derives
 * holder.maxAmountLength from the detected network, and trims amount when it is longer than that.
 * Any other kind only clears the amount error. The model and the length limit live on the holder,
 * so they are the state this consumer shares with the rest of the screen.
 */
package payment.ui;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import app.core.CardPatterns;
import app.format.CardFormatter;
import messages.CardNetwork;

public final class CardInputConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0, 1 and 2 each have their own handling, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The holder's model is cast to PaymentViewModel before use, so a holder with another model
     * type fails with ClassCastException.
     */
    public final CardInputHolder owner;

    public CardInputConsumer(CardInputHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        CardInputHolder holder = this.owner;
        switch (i) {
            case 0: {
                Optional optional = (Optional) obj;
                PaymentViewModel cardInputViewModel = (PaymentViewModel) holder.model;
                // The error is cleared before the value is set, so the stale error is gone by the
                // time the formatted number is stored.
                cardInputViewModel.cardNumber.setError(null);
                // An empty Optional becomes null here and is passed to the formatter as is.
                String cardNumber = (String) optional.orElse(null);
                String formattedCard = CardFormatter.formatCardNumber(cardNumber);
                cardInputViewModel.cardNumber.setValue(formattedCard);
                return;
            }
            case 1: {
                Optional optional = (Optional) obj;
                int maxLength;
                String cardNumber = (String) optional.orElse(null);
                // Nothing changes for an empty value or one under 12 characters. The length test
                // uses the untrimmed text, so surrounding spaces count toward the 12.
                if (cardNumber != null && cardNumber.length() >= 12) {
                    HashMap patterns = CardPatterns.patterns;
                    String trimmedCard = cardNumber.trim();
                    CardNetwork result;
                    // Takes the first map entry whose pattern matches the whole trimmed number, or
                    // UNKNOWN if none does. Only one match is used, so with overlapping patterns
                    // the HashMap's iteration order decides which network wins.
                    Iterator it = patterns.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            result = CardNetwork.UNKNOWN;
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((Pattern) entry.getValue()).matcher(trimmedCard).matches()) {
                            result = (CardNetwork) entry.getKey();
                            break;
                        }
                    }
                    // Pick the maximum field length for the detected card network.
                    int ordinal = result.ordinal();
                    // Ordinals 0, 1 and 12, 15 and 3 through 10 give 3, and every other ordinal
                    // gives 4. For example, ordinal 5 gives 3, while ordinal 2, 11 or 13 gives 4.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 12 && ordinal != 15) {
                        switch (ordinal) {
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                maxLength = 3;
                                break;
                            default:
                                maxLength = 4;
                                break;
                        }
                    } else {
                        maxLength = 3;
                    }
                    // The limit is stored on the holder before the length check, so it is kept
                    // even when no truncation follows.
                    holder.maxAmountLength = maxLength;
                    PaymentViewModel cardInputViewModel = (PaymentViewModel) holder.model;
                    String currentAmount = (String) cardInputViewModel.amount.current.value;
                    if (currentAmount != null) {
                        int length = currentAmount.length();
                        int limit = holder.maxAmountLength;
                        // Only a longer amount is cut. With a limit of 3, "1234" becomes "123",
                        // while "12" or a null amount is left as it was.
                        if (length > limit) {
                            String truncatedAmount = currentAmount.substring(0, limit);
                            cardInputViewModel.amount.setValue(truncatedAmount);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                Optional optional = (Optional) obj;
                PaymentViewModel cardInputViewModel = (PaymentViewModel) holder.model;
                cardInputViewModel.holderName.setError(null);
                String cardNumber = (String) optional.orElse(null);
                // Uses the same clear-then-set steps as kind 0, here with formatExpiry and the
                // holderName property.
                String formattedCard = CardFormatter.formatExpiry(cardNumber);
                cardInputViewModel.holderName.setValue(formattedCard);
                return;
            }
            // Any kind above 2, or below 0, ignores the emitted value and only clears the amount
            // error. The cast still requires obj to be an Optional.
            default: {
                Optional optional = (Optional) obj;
                ((PaymentViewModel) holder.model).amount.setError(null);
                return;
            }
        }
    }
}
