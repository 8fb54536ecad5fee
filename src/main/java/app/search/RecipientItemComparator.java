/*
 * Wraps a RecipientInfo as a list item so the list's diffing can tell items apart. Two items are
 * the same entry when their entity ids match, and they have the same content when both display
 * name and phone number match. An item of any other DiffableItem type never matches on either
 * test.
 */
package app.search;

import java.util.Objects;

import app.list.DiffableItem;

import app.trip.RecipientInfo;

import util.StringUtils;

public final class RecipientItemComparator extends DiffableItem {
    public final RecipientInfo recipientInfo;

    public RecipientItemComparator(RecipientInfo recipientInfo) {
        this.recipientInfo = recipientInfo;
    }

    @Override
    public final boolean isContentSame(DiffableItem diffableItem) {
        if (diffableItem instanceof RecipientItemComparator) {
            RecipientItemComparator recipientItemComparator = (RecipientItemComparator) diffableItem;
            RecipientInfo recipient = this.recipientInfo;
            RecipientInfo otherRecipient = recipientItemComparator.recipientInfo;
            if (StringUtils.equalsSafe(recipient.displayName, otherRecipient.displayName) && StringUtils.equalsSafe(recipient.phoneNumber, otherRecipient.phoneNumber)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isItemSame(DiffableItem diffableItem) {
        if (diffableItem instanceof RecipientItemComparator) {
            // Objects.equals treats two null ids as equal, so two recipients without an id count
            // as the same item.
            return Objects.equals(this.recipientInfo.entityId, ((RecipientItemComparator) diffableItem).recipientInfo.entityId);
        }
        return false;
    }

    /** A row of the search's results: the recipient's name and phone. */
    @Override
    public final String toString() {
        return this.recipientInfo.displayName + " " + this.recipientInfo.phoneNumber;
    }
}
