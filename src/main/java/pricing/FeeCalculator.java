package pricing;

import app.api.ApiFee;
import app.api.FeeValue;
import app.messages2.Order;
import app.phoneverification.SwitchFunction;
import java.util.LinkedHashMap;
import messages.EntityId;
import messages.Money;
import messages.PaymentType;
import orders.CalculatedFee;

/**
 * The fee a customer pays on an order's amount: the transactional fees of the driver's payment
 * accounts (kept by account as the server sends them), by the rule for the payment type.
 */
public final class FeeCalculator {
    public static final LinkedHashMap<EntityId, ApiFee> fees = new LinkedHashMap<>();

    /**
     * The first fee a rule gives for the payment type (a rule with no type, or no type asked,
     * fits any); none when the order has no customer fee.
     */
    public static Money calculateFee(Order order, Money amount, PaymentType type) {
        if (!order.customerFeeEnabled) {
            return null;
        }
        for (ApiFee fee : fees.values()) {
            if (fee.values == null) {
                continue;
            }
            for (Object value : fee.values) {
                FeeValue rule = (FeeValue) value;
                if (type != null && rule.paymentMethodType != null && !rule.paymentMethodType.name().equals(type.name())) {
                    continue;
                }
                CalculatedFee calculated = (CalculatedFee) new SwitchFunction(fee, 4, amount).apply(rule);
                if (calculated != null) {
                    return calculated.amount;
                }
            }
        }
        return null;
    }
}
