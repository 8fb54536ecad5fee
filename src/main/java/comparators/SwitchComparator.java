/*
 * Compares two Money values by their amount, ascending, for kind 17.
 */
package comparators;

import java.util.Comparator;
import messages.Money;

/**
 * The app's merged comparators under this name, chosen by kind: 17 orders fees (Money) by their
 * amount, the smallest first.
 */
public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 17:
                // Long.compare gives a negative, zero or positive result without subtracting. For
                // example, 500 against 1200 is negative, so the smaller fee comes first.
                return Long.compare(((Money) first).amount, ((Money) second).amount);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
