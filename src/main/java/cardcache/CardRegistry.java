/*
 * Caches cards in maps keyed by payment account token, by merchant id and by group string, plus
 * one display label per token, and pushes snapshots through onNext whenever they change.
 * CardRegistryAction performs the mutations, and the static group helpers maintain each group's
 * collection and publish the map's values view. putCardLabel builds a label from the card's brand
 * and display name. None of the maps is synchronized.
 */
package cardcache;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import cards.CardItem;

import app.api.ApiUtils;
import app.api.CardBrand;

import io.reactivex.rxjava3.subjects.h_2;

import messages.CardNetwork;
import messages.EntityId;

import repository.CardRepository;

public final class CardRegistry implements CardRepository {


    /**
     * Default card per merchant id; CardRegistryAction fills it only for cards flagged isDefault.
     */
    public final HashMap<EntityId, CardItem> cardsByKey;
    /**
     * Pending cards keyed by paymentAccountId, kept apart from cardsByToken.
     */
    public final HashMap<EntityId, CardItem> pendingByToken;
    /**
     * Stored cards keyed by paymentAccountId; its values view is what cardsChanged emits.
     */
    public final HashMap<EntityId, CardItem> cardsByToken;
    /**
     * Labels keyed by paymentAccountId are shared by pending and stored cards, so removing a
     * token's label removes it for both.
     */
    public final HashMap<EntityId, String> labelsByToken;

    /**
     * Stored cards grouped by getGroup(); the group helpers never leave an empty group behind.
     */
    public final HashMap<String, Collection<CardItem>> keysByGroup;

    public final h_2<Collection<CardItem>> cardsChanged;
    public final h_2<Collection<Collection<CardItem>>> labelsChanged;

    public final HashMap<String, Collection<CardItem>> pendingByGroup;
    public final h_2<Collection<Collection<CardItem>>> pendingChanged;
    /**
     * selectedChanged, addedChanged, removedChanged and updatedChanged each get one item per
     * CardRegistryAction run, from mode 1, the default mode, mode 2 and mode 0 respectively.
     */
    public final h_2<CardItem> selectedChanged;
    public final h_2<CardItem> addedChanged;
    public final h_2<CardItem> removedChanged;
    public final h_2<CardItem> updatedChanged;

    {
        labelsByToken = new HashMap<EntityId, String>();
        cardsByKey = new HashMap<EntityId, CardItem>();
        cardsByToken = new HashMap<EntityId, CardItem>();
        pendingByToken = new HashMap<EntityId, CardItem>();
        keysByGroup = new HashMap<String, Collection<CardItem>>();
        pendingByGroup = new HashMap<String, Collection<CardItem>>();

        cardsChanged = new h_2<>();
        labelsChanged = new h_2<>();
        pendingChanged = new h_2<>();
        selectedChanged = new h_2<>();

        addedChanged = new h_2<>();
        removedChanged = new h_2<>();
        updatedChanged = new h_2<>();
    }

    /**
     * Removes the card from its group's collection, deletes the group key when that collection is
     * missing or left empty, then emits even if nothing changed. For example, a group holding only
     * card A loses its key when A is removed.
     */
    public static void removeFromGroup(CardItem card, HashMap<String, Collection<CardItem>> groups, h_2<Collection<Collection<CardItem>>> subject) {

        String group = card.getGroup();

        Collection<CardItem> cards = groups.get(group);
        if (cards != null) {
            cards.remove(card);
        }
        if (cards == null || cards.isEmpty()) {
            groups.remove(group);
        }
        // values() is a live view backed by the map, so subscribers that keep it see later changes
        // too.
        subject.onNext(groups.values());
    }

    /**
     * Puts the card into its group's set, creating a HashSet on first use, then emits the values
     * view.
     */
    public static void addToGroup(CardItem card, HashMap<String, Collection<CardItem>> groups, h_2<Collection<Collection<CardItem>>> subject) {
        String group = card.getGroup();

        Collection<CardItem> cards = groups.get(group);
        if (cards == null) {
            cards = new HashSet<CardItem>();
        }
        // HashSet.add keeps an existing equal element, so removing first makes the set hold this
        // newer instance.
        cards.remove(card);
        cards.add(card);
        // Needed to register a newly created set; for an existing set it stores the same object
        // again.
        groups.put(group, cards);

        subject.onNext(groups.values());
    }

    /*
    * Creates label for displaying a card
    * examples: "VISA * 1234", "* 1234"
    */
    public void putCardLabel(CardItem card) {
        // The label is keyed by token, so labelling the same card again replaces its earlier text.
        EntityId label = card.card.paymentAccountId;
        CardBrand btype = card.card.type;
        // A card with no brand type gets no network and so ends up with the bare "* number" form.
        CardNetwork meta = (btype != null) ? CardNetwork.fromCode(btype.code):null;
        String number = card.card.displayName;
        String cardName = null;
        if (meta != null) {

            // The switch uses ordinal positions, so reordering CardNetwork's constants changes the
            // mapping; ordinal 11 and any above 12 fall to default and use the constant's
            // toString.
            switch (meta.ordinal()) {
                case 0:
                    cardName = "VISA";
                    break;
                case 1:
                    cardName = "MC";
                    break;
                case 2:
                    cardName = "AMEX";
                    break;
                case 3:
                    cardName = "DISC";
                    break;
                case 4:
                    cardName = "JCB";
                    break;
                case 5:
                    cardName = "CARTE";
                    break;
                case 6:
                    cardName = "DINR";
                    break;
                case 7:
                    cardName = "LASER";
                    break;
                case 8:
                    cardName = "MSTR";
                    break;
                case 9:
                    cardName = "SOLO";
                    break;
                case 10:
                    cardName = "SWTCH";
                    break;
                case 12:
                    cardName = "BELKART";
                    break;
                default:
                    cardName = meta.toString();
                    break;
            }
        }
        String text = "* " + number;
        // When a brand name exists, the result is the name, a space, then the "* number" text.
        String description = (cardName != null) ? ApiUtils.concatStrings(cardName, " ").append(text).toString() : text;
        Map map = labelsByToken;
        map.put(label, description);
    }

}
