/*
 * Builds a quote only when the job has a usable price override; the quote's amount is that
 * override's amount in the given currency.
 */
package quoting;

import java.util.Collections;
import java.util.List;

import api.Stop;
import app.api.Currency;
import estimates.Quote;
import java.util.Optional;
import messages.Money;
import model.Job;
import model.PriceOverride;

/**
 * Prices a job: a job whose price is set (an enabled price override) is quoted at it, at the stop
 * given, with its extra items; a job without a set price has no quote. A quote with extra items is
 * a discounted one.
 */
public final class PriceCalculator {
    private PriceCalculator() {
    }

    public static boolean hasDiscount(Job job, List items) {
        // Looks only at the items: true when the list is non-null and non-empty.
        return items != null && !items.isEmpty();
    }

    public static Optional estimate(double distance, Currency currency, Stop stop, Job job, List items) {
        PriceOverride price = job.priceOverride;
        // A missing override, a disabled one, or one without an amount gives an empty Optional.
        if (price == null || price.disabled || price.amount == null) {
            return Optional.empty();
        }
        // A null list becomes an empty one, so the quote never holds null extras and is then
        // marked not discounted; for example, an override of 10 with the items [a] gives a quote
        // of 10 marked discounted.
        List extras = items != null ? items : Collections.emptyList();
        return Optional.of(new Quote(new Money(price.amount, currency), stop, hasDiscount(job, extras), extras, 1.0));
    }
}
