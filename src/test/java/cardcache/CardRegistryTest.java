/*
 * Tests CardRegistry through CardRegistryAction, which is built from the registry, a card and an
 * int, then run. As the tests show, running with 1 stores a card and with 2 removes it. The
 * registry keeps three maps: cardsByKey holds default cards by merchant id, labelsByToken holds a
 * label by payment account id, and keysByGroup holds cards by formatted name.
 */
package cardcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.api.ApiCardAccount;
import app.api.CardBrand;
import cards.CardItem;
import messages.EntityId;
import org.junit.Test;

/** The card registry as the card-status mapper drives it: through CardRegistryAction. */
public class CardRegistryTest {

    private static EntityId id(long value) {
        EntityId id = new EntityId();
        id.id = value;
        return id;
    }

    /**
     * Every account built here has payment account id 7, display name "1234" and formatted name
     * "4111 **** 1234"; only the merchant, default flag and brand vary.
     */
    private static CardItem card(EntityId merchant, boolean isDefault, CardBrand brand) {
        ApiCardAccount account = new ApiCardAccount();
        account.paymentAccountId = id(7);
        account.merchantId = merchant;
        account.isDefault = isDefault;
        account.type = brand;
        account.displayName = "1234";
        account.formattedName = "4111 **** 1234";
        return new CardItem(account);
    }

    @Test
    public void aDefaultCardIsKeptForItsMerchantLabelledAndGroupedUntilRemoved() {
        CardRegistry registry = new CardRegistry();
        EntityId merchant = id(3);
        CardItem visa = card(merchant, true, CardBrand.VISA);
        new CardRegistryAction(registry, visa, 1).run();
        assertSame(visa, registry.cardsByKey.get(merchant));
        // The label is brand, " * ", display name: VISA and 1234 give "VISA * 1234".
        assertEquals("VISA * 1234", registry.labelsByToken.get(visa.card.paymentAccountId));
        assertTrue(registry.keysByGroup.get("4111 **** 1234").contains(visa));

        // The same card run with 2 leaves all three maps empty.
        new CardRegistryAction(registry, visa, 2).run();
        assertNull(registry.cardsByKey.get(merchant));
        assertTrue(registry.labelsByToken.isEmpty() && registry.keysByGroup.isEmpty());
    }

    @Test
    public void aDefaultCardSentAgainAsNonDefaultLeavesItsMerchantSlot() {
        CardRegistry registry = new CardRegistry();
        EntityId merchant = id(3);
        new CardRegistryAction(registry, card(merchant, true, CardBrand.VISA), 1).run();
        // The same merchant sent again as not default, still with 1, empties the merchant slot
        // rather than keeping the earlier card.
        new CardRegistryAction(registry, card(merchant, false, CardBrand.VISA), 1).run();
        assertNull(registry.cardsByKey.get(merchant));
    }

    @Test
    public void aCardWithoutBrandIsLabelledByItsNumberAloneAndANonDefaultOneTakesNoMerchantSlot() {
        CardRegistry registry = new CardRegistry();
        CardItem plain = card(id(3), false, null);
        new CardRegistryAction(registry, plain, 1).run();
        // With no brand the label starts at "* ": "* " and 1234 give "* 1234".
        assertEquals("* 1234", registry.labelsByToken.get(plain.card.paymentAccountId));
        assertTrue(registry.cardsByKey.isEmpty());
    }
}
