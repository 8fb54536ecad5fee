/*
 * Type and amount are fixed at construction; rule and label stay null until a caller assigns them.
 */
package orders;

import app.api.FeeType;
import app.api.FeeValue;
import messages.Money;

/** A fee worked out for an order: its type and amount, the rule it came from and its label. */
public final class CalculatedFee {
    public final FeeType type;
    public final Money amount;
    public FeeValue rule;
    public String label;

    public CalculatedFee(FeeType type, Money amount) {
        this.type = type;
        this.amount = amount;
    }
}
