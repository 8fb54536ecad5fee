/*
 * Fills an ExtensionRegistry for the payment message family in its constructor, adding to the
 * inherited sets and map in place. Two enum classes and twenty-five message classes go into the
 * sets. Twenty-five factory entries keyed by message ids 1473 to 1497 then go into the factories
 * map through three MessageFactories helpers. The inherited fields are cast to raw Set and Map
 * here, so after super returns they must already be non-null collections that accept adds.
 */
package messages;

import java.util.Map;
import java.util.Set;

import registration.MessageFactories;

import registry.ExtensionRegistry;

public final class MessageRegistry extends ExtensionRegistry {

    public MessageRegistry() {
        super(5);
        ((Set) this.enumClasses).add(CardType.class);
        ((Set) this.enumClasses).add(PaymentProviderType.class);
        ((Set) this.messageClasses).add(PaymentOrderRequestData.class);
        ((Set) this.messageClasses).add(ExtendableResponseBase.class);
        ((Set) this.messageClasses).add(PaymentAccountRequestData.class);
        ((Set) this.messageClasses).add(PaymentAccountResponseData.class);
        ((Set) this.messageClasses).add(CardPaymentRequestData.class);
        ((Set) this.messageClasses).add(CardPaymentResponseData.class);
        ((Set) this.messageClasses).add(ApplePayPaymentRequestData.class);
        ((Set) this.messageClasses).add(ApplePayPaymentResponseData.class);
        ((Set) this.messageClasses).add(ExternalPaymentRequestData.class);
        ((Set) this.messageClasses).add(ExternalPaymentResponseData.class);
        ((Set) this.messageClasses).add(GoPayPaymentRequestData.class);
        ((Set) this.messageClasses).add(GoPayPaymentResponseData.class);
        ((Set) this.messageClasses).add(MtnPaymentRequestData.class);
        ((Set) this.messageClasses).add(MtnPaymentResponseData.class);
        ((Set) this.messageClasses).add(PaymentExtensionData.class);
        ((Set) this.messageClasses).add(CardAccountRequestData.class);
        ((Set) this.messageClasses).add(CardAccountResponseData.class);
        ((Set) this.messageClasses).add(ApplePayAccountRequestData.class);
        ((Set) this.messageClasses).add(ApplePayAccountResponseData.class);
        ((Set) this.messageClasses).add(ExternalAccountRequestData.class);
        ((Set) this.messageClasses).add(ExternalAccountResponseData.class);
        ((Set) this.messageClasses).add(GoPayAccountRequestData.class);
        ((Set) this.messageClasses).add(GoPayAccountResponseData.class);
        ((Set) this.messageClasses).add(MtnAccountRequestData.class);
        ((Set) this.messageClasses).add(MtnAccountResponseData.class);
        // Each call pairs a selector number with a message id in the same map; the ids rise by one
        // per line from 1473 to 1497 with no gap or repeat.
        MessageFactories.registerFactory(11, (Map) this.factories, 1473);
        MessageFactories.registerFactory(12, (Map) this.factories, 1474);
        MessageFactories.registerFactory(9, (Map) this.factories, 1475);
        MessageFactories.registerFactory(10, (Map) this.factories, 1476);
        // registerFactory is used for eight ids, registerSupplier for nine and registerCreator for
        // eight.
        MessageFactories.registerSupplier(22, (Map) this.factories, 1477);
        MessageFactories.registerSupplier(23, (Map) this.factories, 1478);
        MessageFactories.registerSupplier(6, (Map) this.factories, 1479);
        MessageFactories.registerSupplier(7, (Map) this.factories, 1480);
        MessageFactories.registerFactory(18, (Map) this.factories, 1481);
        MessageFactories.registerFactory(19, (Map) this.factories, 1482);
        // Selector numbers repeat across helpers, as 11 and 12 appear with both registerFactory
        // and registerCreator, so a selector is only distinct together with the helper called.
        MessageFactories.registerCreator(13, (Map) this.factories, 1483);
        MessageFactories.registerCreator(14, (Map) this.factories, 1484);
        MessageFactories.registerCreator(27, (Map) this.factories, 1485);
        MessageFactories.registerCreator(28, (Map) this.factories, 1486);
        MessageFactories.registerSupplier(8, (Map) this.factories, 1487);
        // 1488 is the id that CardAccountRequestData returns from getId and writes as its field 1.
        MessageFactories.registerSupplier(20, (Map) this.factories, 1488);
        MessageFactories.registerSupplier(21, (Map) this.factories, 1489);
        MessageFactories.registerSupplier(4, (Map) this.factories, 1490);
        MessageFactories.registerSupplier(5, (Map) this.factories, 1491);
        MessageFactories.registerFactory(16, (Map) this.factories, 1492);
        MessageFactories.registerFactory(17, (Map) this.factories, 1493);
        MessageFactories.registerCreator(11, (Map) this.factories, 1494);
        MessageFactories.registerCreator(12, (Map) this.factories, 1495);
        MessageFactories.registerCreator(25, (Map) this.factories, 1496);
        MessageFactories.registerCreator(26, (Map) this.factories, 1497);
    }
}
