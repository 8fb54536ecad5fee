/*
 * Computes one metered fare from an order's rates and a taximeter's readings, and keeps the
 * rounded sum as Money.
 */
package helpers;

import app.api.Currency;
import app.messages2.Order;
import app.messages2.Taximeter;
import messages.Money;

/**
 * Prices metered driving by the order's tariff: the start fare (unless the first leg was priced
 * already), the km rate over the moving and idle distance, the minute rates over the moving and
 * idle time, all times the surge multiplier, in whole minor units.
 */
public final class FareCalculator {
    public final Money price;

    private FareCalculator(Money price) {
        this.price = price;
    }

    public static FareCalculator calculate(Order order, Currency currency, Taximeter meter, boolean firstLegFixed,
                                           double multiplier) {
        // A fixed first leg skips the start fare. Example: start fare 100; km rate 30 over mileage
        // 2500+500 gives 90; minute rate 10 over time 600000 gives 100; idle rate 5 over 120000
        // gives 10. The total of 300 times 1.5 is 450.
        double amount = firstLegFixed ? 0 : rate(order.startFare);
        amount += rate(order.kmRate) * (meter.speedMileage + meter.idleMileage) / 1000;
        amount += rate(order.minuteRate) * meter.speedTime / 60000;
        amount += rate(order.idleMinuteRate) * meter.idleTime / 60000;
        // Math.round rounds halves up, so 100.5 becomes 101.
        return new FareCalculator(new Money(Math.round(amount * multiplier), currency));
    }

    private static double rate(Money money) {
        // A missing rate or amount counts as zero, so that part adds nothing instead of throwing.
        return money == null || money.amount == null ? 0 : money.amount;
    }
}
